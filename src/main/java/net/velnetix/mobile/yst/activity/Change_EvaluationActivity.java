/*
 * Survey screen for rating an application. It fetches the question set on open, lets the user
 * answer in a UserRatingAdapter list, and posts the answers with a total score when the right
 * title button is pressed. The application id and title come from the YWSQ_ID and YWNAME extras.
 * The answers, score and survey id are read from the adapter only at submit time. onCreate must
 * bind the views in initScreenHeight before initAdapter attaches the adapter and starts the load.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.UserRatingAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.UserOptionBean;
import net.velnetix.mobile.yst.bean.UserRatingBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class Change_EvaluationActivity extends BaseActivity implements
		View.OnClickListener {

	private Button leftButton;
	private Button rightButton;
	private TextView titleView;

	private PTRListView pullListView;
	private ListView listView;

	LoadingDialog loadingDialog;
	ArrayList<UserOptionBean> options;
	UserRatingAdapter adapter;
	private String ywsqId = "";
	private String ywName = "";

	Handler handler = new EvaluationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.survey_question);
		initTitle();
		initScreenHeight();
		initAdapter();
	}

	private void initTitle() {
		if (getIntent() != null) {
			// getStringExtra returns null for a missing extra, replacing the empty defaults; a
			// null name shows a blank title.
			ywsqId = getIntent().getStringExtra("YWSQ_ID");
			ywName = getIntent().getStringExtra("YWNAME");
		}
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(ywName);
	}

	private void loadEvaluations() {
		String url = TaxServiceApi.queryFwpjWssq((App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId()),
				AppUtil.getMetaData(this, "api_key"));
		GsonGetRequest<UserRatingBean> evaluationRequest = new GsonGetRequest<UserRatingBean>(
				url, UserRatingBean.class, new EvaluationCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, getResources()
						.getString(R.string.yst_user_evaluation));
			// The dialog created here, with the evaluation text, is the one submitEvaluation
			// reuses. Its connecting text appears only if no load created the dialog first, for
			// example when the network was down at start.
			loadingDialog.show();
			RequestManager.add(evaluationRequest, this);
		} else {
			showToast(R.string.check_your_net);
		}
	}

	/**
	 * 提交评价
	 */
	private void submitEvaluation() {
		String url = TaxServiceApi.pingJkMirror();
		GsonPostRequest<BasicInfoBean> evaluationRequest = new GsonPostRequest<BasicInfoBean>(
				url, BasicInfoBean.class, new EvaluationSubmitCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boSaveFwpjWssq");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN", App.getInstance().getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));

		params.put("YWSQ_ID", ywsqId);
		// Each answer ends in a numeric score after its last '-'. SCORE is the sum of those
		// suffixes, and DA lists the answers joined by commas in the map's iteration order. For
		// example, answers "a-3" and "b-4" give DA "a-3,b-4" and SCORE 7.
		int score = 0;
		String da = "";
		for (String key : adapter.getAnswers().keySet()) {
			da += adapter.getAnswers().get(key) + ",";
			int start = adapter.getAnswers().get(key).lastIndexOf("-") == -1 ? 0
					: adapter.getAnswers().get(key).lastIndexOf("-");
			int end = adapter.getAnswers().get(key).length();
			// A suffix that is not an integer makes parseInt throw NumberFormatException.
			score += Integer.parseInt(adapter.getAnswers().get(key).substring(
					start + 1, end));
		}
		// Drops the trailing comma. With no answers, da is empty, the length check makes the end
		// index 0, and DA is sent empty.
		params.put("DA", da.substring(0, (da.length() - 1) == -1 ? 0 : (da
				.length() - 1)));
		params.put("WJ_ID", adapter.getSurveyId());
		params.put("SCORE", score + "");
		params.put("SWJG_DM", OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM());
		evaluationRequest.setParams(params);
		// 10-second timeout with one retry.
		evaluationRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_is_connecting));
			loadingDialog.show();
			RequestManager.add(evaluationRequest, this);
		} else {
			showToast(R.string.check_your_net);
		}
	}

	protected void initScreenHeight() {
		if (options == null)
			options = new ArrayList<UserOptionBean>();
		// 返回上一页
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		// 提交
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_send_selector);
		rightButton.setOnClickListener(this);

		pullListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();

		View headerView = LayoutInflater.from(this).inflate(
				R.layout.survey_headerview, null);
		TextView tilte = (TextView) headerView.findViewById(R.id.txt_title);
		tilte.setText(resources.getString(R.string.yst_user_evaluation));
		tilte.setTextSize(20f);
		TextView info = (TextView) headerView.findViewById(R.id.txt_info);
		info.setVisibility(View.GONE);
		listView.addHeaderView(headerView);

		// Pull-to-refresh is off, so the questions are loaded only once, from initAdapter.
		pullListView.setMode(RefreshMode.DISABLED);
	}

	protected void initAdapter() {
		if (adapter == null) {
			adapter = new UserRatingAdapter(this);
		}
		listView.setAdapter(adapter);
		// Any exception while building or queueing the request is dropped, so the screen stays
		// open with whatever the adapter holds.
		try {
			loadEvaluations();
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			submitEvaluation();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog's window from leaking if the screen closes mid-request.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

}
