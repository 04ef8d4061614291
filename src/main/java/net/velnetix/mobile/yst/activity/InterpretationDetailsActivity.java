/*
 * Shows one policy interpretation: its title and publish date from the intent, with its full
 * document requested from the server. onCreate calls readTitle, initScreenHeight and readPolicy in
 * that order, since readPolicy fills views bound earlier and sets the policy and column id that
 * requestDetail uses.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class InterpretationDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private Button leftButton;

	private TextView titleView;

	private String titleName;

	WebView webView;

	private Button rightButton;

	private TextView policyTitleView;

	private ZhengCe policy;

	private TextView timeView;

	LoadingDialog progressDialog;
	private String columnId;

	private void readTitle() {
		titleName = getIntent().getExtras().getString("titleName");
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(titleName);
	}

	/**
	 * Shows the loading dialog each time a request is sent; with no network, only a toast appears
	 * and nothing is requested.
	 */
	private void requestDetail() {
		// The document is looked up by the column id from lm_id and the policy's WD_ID; a null
		// policy throws here, which onCreate's catch swallows before any dialog shows.
		String url = TaxServiceApi.queryWdDoc(
				App.getInstance().getChannelId() == null ? "" : App
						.getInstance().getChannelId(), AppUtil.getMetaData(
						InterpretationDetailsActivity.this, "api_key"),
				columnId, policy.getWD_ID());
		GsonGetRequest<ZhengCeList> request = new GsonGetRequest<ZhengCeList>(
				url, ZhengCeList.class, new InterpretationDetailsCallback(
						this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(this, "正在加载");
			}
			progressDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(InterpretationDetailsActivity.this,
					R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	protected Handler handler = new InterpretationDetailsHandler(this);

	/**
	 * The right button is hidden but keeps its space, and only the back button gets a click
	 * listener.
	 */
	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);

		policyTitleView = (TextView) findViewById(R.id.title_txt);
		timeView = (TextView) findViewById(R.id.time_txt);

		webView = (WebView) findViewById(R.id.webView);
		// 去掉滚动条
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
	}

	protected void readPolicy() {
		policy = (ZhengCe) getIntent().getExtras().getSerializable(
				"interpretation");
		// Header fields are filled only when an interpretation extra was passed; lm_id is read
		// either way.
		if (policy != null) {
			policyTitleView.setText(policy.getWD_BT());
			timeView.setText("发布日期：" + policy.getWD_FBRQ());
		}
		columnId=getIntent().getExtras().getString("lm_id");
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_interpretation);

		readTitle();
		initScreenHeight();
		readPolicy();

		try {
			requestDetail();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		// Cancelling the dialog before super.onDestroy keeps it from outliving the activity's
		// window.
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
