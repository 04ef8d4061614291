/*
 * Lists online surveys in a pull-to-refresh list whose refresh is turned off, loading them once
 * from onCreate and opening a question screen for a tapped row. onCreate must call
 * initScreenHeight before initAdapter, because initAdapter sets its adapter on the listView that
 * initScreenHeight obtains and then starts the load. The response is handed to SurveyListCallback,
 * built with this activity. showNoData swaps the list for the empty-state view.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.SurveyAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.OnlieSurveyBean;
import net.velnetix.mobile.yst.bean.OnlieSurveyBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class OnlineSurveyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Button backButton;
	private PTRListView surveyListView;
	private TextView titleView;
	private ListView listView;
	LoadingDialog loadingDialog;
	private LinearLayout noDataView;
	/**
	 * Created in initScreenHeight only when still null; this class itself never fills or reads it.
	 */
	private ArrayList<OnlieSurveyBean> surveyBeans;
	SurveyAdapter surveyAdapter;

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_online_survey));
	}

	// 加载在线调查列表
	private void loadSurveyList() {
		// A null channel id is sent as an empty string; the query carries no user identity, only
		// the channel and the api_key metadata.
		String apiUrl = TaxServiceApi.queryWsdcList(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance()
				.getChannelId(), AppUtil.getMetaData(this, "api_key"));
		GsonGetRequest<OnlieSurveyBeanList> request = new GsonGetRequest<OnlieSurveyBeanList>(
				apiUrl, OnlieSurveyBeanList.class, new SurveyListCallback(this));
		// Offline, only a toast is shown, the request is never queued and the list stays empty.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
		}
	}

	protected void initScreenHeight() {

		// 调查列表数据集合
		if (surveyBeans == null) {
			surveyBeans = new ArrayList<OnlieSurveyBean>();
		}

		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);

		// 无数据显示
		noDataView = (LinearLayout) findViewById(R.id.no_data);
		// The empty-state view starts hidden and becomes visible only through showNoData.
		noDataView.setVisibility(View.GONE);

		surveyListView = (PTRListView) findViewById(R.id.ptr_listview);
		// The item listener and the adapter are set on the inner ListView returned by
		// getRefreshableView, not on the PTRListView wrapper.
		listView = (ListView) surveyListView.getRefreshableView();
		surveyListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		listView.setOnItemClickListener(this);

	}

	protected void initAdapter() {
		// Reused if it already exists, so the list is never given a second adapter; the load
		// starts only after the adapter is set.
		if (surveyAdapter == null) {
			surveyAdapter = new SurveyAdapter(this);
		}
		listView.setAdapter(surveyAdapter);
		loadSurveyList();
	}

	/**
	 * 无数据的时候显示
	 */
	public void showNoData() {
		// Both views are null-checked, so a call before initScreenHeight has run does nothing
		// instead of throwing.
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
		if (surveyListView != null) {
			surveyListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_survey);
		// 初始化activity标题
		initTitle();
		initScreenHeight();
		initAdapter();
	}

	@Override
	protected void onDestroy() {
		// 关闭加载对话框
		if (loadingDialog != null) {
            // Closing the dialog before super.onDestroy keeps it from outliving the activity's
            // window.
            loadingDialog.cancel();
            loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The bean is read through the parent with the raw position, while the adapter checks
		// below use position - 1.
		OnlieSurveyBean surveyBean = (OnlieSurveyBean) parent
				.getItemAtPosition(position);
		// Only rows the adapter reports as view type 0 open a survey; taps on rows of any other
		// type do nothing.
		boolean isCanClick = surveyAdapter.getItemViewType(position - 1) == 0;
		if (isCanClick) {
			Intent inIntent = new Intent();
			inIntent.setClass(this, SurveyQuestionActivity.class);
			inIntent.putExtra("WSDC_ID", surveyBean.getWSDC_ID());
			inIntent.putExtra("WSDC_BT", surveyBean.getWSDC_BT());
			inIntent.putExtra("WSDC_MS", surveyBean.getWSDC_MS());
			// Rows past the last section position open with type 2, the rest with type 1; with the
			// last section at 4, tapping position 7 checks index 6 against 4 and sends type 2.
			if ((position - 1) > surveyAdapter.getLastSectionPosition()) {
				inIntent.putExtra("type", 2);
			} else {
				inIntent.putExtra("type", 1);
			}
			startActivity(inIntent);
		}
	}
}
