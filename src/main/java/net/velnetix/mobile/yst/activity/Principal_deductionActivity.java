/*
 * Shows a paged, pull-to-refresh list of application records for the business code passed in the
 * "yw_dm" extra, plus an empty-state view and a button that opens the signing form. onCreate binds
 * the views and installs the adapter over the beans list. onStart resets pageIndex to 1 and calls
 * loadData whenever the screen becomes visible again, so coming back from the form reloads the
 * first page. loadData builds the request URL and passes the response to
 * PrincipalDeductionListCallback; the refresh listener and the handler are separate classes that
 * are given this activity.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.DeleteInfoAdapter;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.api.TaxServiceApi;

@SuppressLint("NewApi")
public class Principal_deductionActivity extends BaseActivity implements
		View.OnClickListener {
	
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	PTRListView pullList;
	private ListView listView;
	DeleteInfoAdapter adapter;
	ArrayList<ApplicationInfoBean> beans;
	LoadingDialog loadingDialog;//进度条
	private LinearLayout noDataView;//空界面
	private String ywDm;//业务代码
	private ImageView editorButton;//签订代扣代缴
	int page = 1;
	/**
	 * 1-based page number; loadData turns it into an inclusive row range.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Only the first network load in this activity's life shows the loading dialog; later
	 * refreshes and later onStart loads run without it.
	 */
	private boolean firstLoad = true;

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_commission_chargeback_agreement_signed));
	}
	
	final void loadData(){
		// Rows run from (pageIndex-1)*pageSize+1 to pageIndex*pageSize, so page 1 asks for rows
		// 1–10 and page 3 for 21–30. A null channel id or user bean becomes an empty string.
		String url = TaxServiceApi.queryApplicationList(
				App.getInstance().getChannelId() == null ? "" : App
						.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"),
				ywDm,
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean()
						.getNSRSBH(),
				(pageIndex - 1) * pageSize + 1, pageIndex * pageSize);
		GsonGetRequest request = new GsonGetRequest<ApplicationInfoBeanList>(
				url, ApplicationInfoBeanList.class,
				new PrincipalDeductionListCallback(this));
		// Without a network the request is built but never sent. The toast and onRefreshComplete
		// stop the pull indicator from spinning.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
			pullList.onRefreshComplete();
		}
	}
	
	protected void initScreenHeight() {
		// getExtras() returns null when the activity was started without extras, and this call
		// then throws.
		ywDm = getIntent().getExtras().getString("yw_dm");//获取业务代码
		leftButton = (Button) findViewById(R.id.btn_left);//返回按钮
		leftButton.setOnClickListener(this);
		// beans is handed to the adapter in initList, so it has to exist before initList runs.
		if (beans == null) {
			beans = new ArrayList<ApplicationInfoBean>();
		}
		pullList = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullList.getRefreshableView();
		// BOTH allows both pull-down and pull-up gestures.
		pullList.setMode(RefreshMode.BOTH);//设置上拉下拉
		
		
		rightButton = (Button) findViewById(R.id.btn_right);
		// INVISIBLE keeps the button's layout space and its listener, but onClick has no case for
		// this id.
		rightButton.setVisibility(View.INVISIBLE);//不显示
		rightButton.setBackgroundResource(R.drawable.btn_modify_selector);
		rightButton.setOnClickListener(this);
		
		
		//空界面
		noDataView = (LinearLayout) findViewById(R.id.no_data);
		noDataView.setVisibility(View.GONE);
		//签订代扣代缴
		editorButton = (ImageView) findViewById(R.id.editor_txt);
		editorButton.setVisibility(View.VISIBLE);
		editorButton.setOnClickListener(this);
	}
	
	protected void initList(){
		// The adapter is created only once, so a repeat call reuses it and just refreshes the
		// view.
		if(adapter == null){
			adapter = new DeleteInfoAdapter(this, ywDm);
			adapter.setBeans(beans);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		pullList.setOnRefreshListener(new PrincipalDeductionRefreshListener(this));
	}
	
	/**
	 * The null checks let this and showList run before initScreenHeight has bound the views
	 * without throwing.
	 */
	public void showEmpty(){
		if(noDataView != null){
			noDataView.setVisibility(View.VISIBLE);
		}
		if(pullList != null){
			pullList.setVisibility(View.GONE);
		}
	}
	
	public void showList(){
		if(noDataView != null){
			noDataView.setVisibility(View.GONE);
		}
		if(pullList != null){
			pullList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			this.finish();
			break;
		case R.id.editor_txt://办理
			Intent intent = new Intent();
			intent.setClass(this, Principal_deductionTableActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_registration);
		initTitle();
		initScreenHeight();
		initList();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Restarting at page 1 on each onStart makes the list start again from the first rows.
		pageIndex = 1;
		loadData();
	}
	
	@Override
	protected void onDestroy() {
		// Passing null removes every pending message and posted runnable for this handler, so none
		// of them runs against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if(loadingDialog != null){
			// cancel followed by dismiss closes the dialog so it is not left attached to a
			// finishing window.
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * Created when the activity is constructed, so it already exists before onCreate and before
	 * any load starts.
	 */
	protected Handler handler = new PrincipalDeductionHandler(this);
	
}
