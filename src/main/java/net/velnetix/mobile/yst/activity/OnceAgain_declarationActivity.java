/*
 * Lists application records for the business code passed in the intent, fetched one page at a time
 * into a pull-to-refresh list. onCreate binds the views and attaches the adapter over dataList.
 * onStart calls requestData each time the activity becomes visible, so coming back from the edit
 * screen requests again. Responses go to ApplicationListCallback and refresh gestures go to
 * OnceAgainRefreshListener, both built with this activity. onDestroy clears the handler queue and
 * closes the loading dialog.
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
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class OnceAgain_declarationActivity extends BaseActivity implements View.OnClickListener {
	
	private Button backButton;
	private Button editButton;
	private TextView titleText;
	
	PTRListView listView;
	private ListView listContent;
	DeleteInfoAdapter adapter;
	ArrayList<ApplicationInfoBean> dataList;
	LoadingDialog loadingDialog;
	private LinearLayout emptyView;
	private String businessCode;
	
	private ImageView editImage;
	
	/**
	 * pageNo and pageIndex both start at 1; only pageIndex shapes the requested row range.
	 */
	int pageNo = 1;
	int pageIndex = 1;
	private int pageSize = 10;
	private boolean firstLoad = true;
	
	private void initTitle(){
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.yst_deduct));
	}
	
	
	final void requestData(){
		// Rows are requested as an inclusive range: pageIndex 1 with pageSize 10 asks for rows 1
		// to 10, and pageIndex 3 asks for 21 to 30. A null channel id or user bean is sent as an
		// empty string.
		String url = TaxServiceApi.queryWssqDataRange(App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(this, "api_key"), businessCode,
				App.getInstance().getUserBean()==null ? "" : App.getInstance().getUserBean().getNSRSBH(),
				(pageIndex-1)*pageSize+1, pageIndex*pageSize);
		GsonGetRequest<ApplicationInfoBeanList> request = new GsonGetRequest<ApplicationInfoBeanList>(url, ApplicationInfoBeanList.class, new ApplicationListCallback(this));
		// When offline, a toast is shown, the pull is ended and no request is queued.
		if(!NetworkUtil.isNetworkAvailable(this)){
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			listView.onRefreshComplete();
		}else{
			// Only the first online request shows the loading dialog; later refreshes show none.
			if(firstLoad){
				if(loadingDialog == null){
					loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		}
	}
	
	protected void initScreenHeight(){
		// The intent must carry extras, since getExtras() is used without a null check, and yw_dm
		// supplies businessCode.
		businessCode = getIntent().getExtras().getString("yw_dm");
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		// dataList is created once, so the adapter built in initList receives this same list.
		if(dataList == null){
			dataList = new ArrayList<>();
		}
		
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		listContent = (ListView)listView.getRefreshableView();
		// BOTH enables the pull-down and pull-up gestures.
		listView.setMode(RefreshMode.BOTH);
		
		editButton = (Button) findViewById(R.id.btn_right);
		// The right title button stays invisible; edits start from the editor_txt image, which
		// opens AgainDeduction_Activity.
		editButton.setVisibility(View.INVISIBLE);
		editButton.setBackgroundResource(R.drawable.btn_modify_selector);
		editButton.setOnClickListener(this);
		emptyView = (LinearLayout) findViewById(R.id.no_data);
		emptyView.setVisibility(View.GONE);
		
		editImage = (ImageView) findViewById(R.id.editor_txt);
		editImage.setVisibility(View.VISIBLE);
		editImage.setOnClickListener(this);
	}
	
	/**
	 * 初始化列表
	 */
	protected void initList(){
		// The adapter is built once with businessCode; later calls only reattach it and notify it.
		if(adapter == null){
			adapter = new DeleteInfoAdapter(this,this.businessCode);
			adapter.setBeans(dataList);
		}
		listContent.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnRefreshListener(new OnceAgainRefreshListener(this));
	}
	
	/**
	 * Both toggles swap the empty view and the list, and skip either view that is still null.
	 */
	public void showEmptyView() {
		if (emptyView != null) {
			this.emptyView.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			this.listView.setVisibility(View.GONE);
		}
	}

	public void hideEmptyView() {
		if (emptyView != null) {
			this.emptyView.setVisibility(View.GONE);
		}
		if (listView != null) {
			this.listView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch(v.getId()){
			case R.id.btn_left:
				finish();
				break;
			case R.id.editor_txt:
				intent = new Intent();
				intent.setClass(this, AgainDeduction_Activity.class);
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
	protected void onDestroy() {
		// Drops every pending message and callback of the handler so that none runs after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		if(loadingDialog!=null){
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		requestData();
	}
	/**
	 * 处理函数
	 */
	protected Handler handler = new OnceAgainHandler(this);
	
}
