/*
 * Lists push messages of one business type, page by page. onCreate reads busType for the title,
 * finds the pull-to-refresh list, and attaches a PushMessageAdapter backed by items. It then calls
 * loadData, which turns pageIndex and pageSize into a record range and queues a request answered
 * by PushMessageListCallback. Pulls in both directions go to PushMessageRefreshListener, and
 * showNoData/showData swap the empty view and the list. Tapping a row opens the detail screen for
 * a result; a RESULT_OK reply sets that message's YDZT to "1" in place.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import net.velnetix.mobile.yst.adapter.PushMessageAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.PushMessageBean;
import net.velnetix.mobile.yst.bean.PushMessageBean.PushMessageData;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 推送消息列表页
 */
public class PushMessageListActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 左侧按钮
	 */
	private Button backButton;
	
	/**
	 * 无数据
	 */
	private LinearLayout noDataLayout;
	
	/**
	 * 数据加载对话框
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * 刷新列表
	 */
	PTRListView refreshListView;
	
	/**
	 * 列表视图
	 */
	private ListView listView;
	
	/**
	 * 适配器
	 */
	PushMessageAdapter adapter;
	
	/**
	 * 业务数据集合
	 */
	ArrayList<PushMessageData> items;
	
	/**
	 * 起始页
	 */
	int pageNumber = 1;

	/**
	 * 当前页
	 */
	int pageIndex = 1;

	/**
	 * 每页显示的记录数
	 */
	private int pageSize = 10;

	/**
	 * 第一次加载
	 */
	private boolean firstLoad = true;
	
	/**
	 * Search bar from the shared activity_zhengcejiedu layout; initScreenHeight hides it, so this
	 * screen shows no search.
	 */
	private LinearLayout searchLayout;
	
	/**
	 * Set from the "busType" extra. "10" to "13" each pick a title; anything else, including null,
	 * gets the generic title. The same value is passed unchanged into the list query.
	 */
	private String busType = "";
	
	/**
	 * Row position of the last tapped item, also used as the request code so onActivityResult can
	 * match the reply; -1 until a row is tapped.
	 */
	private int position = -1;
	
	/**
	 * 初始化标题
	 */
	private void initTitle() {
		busType = getIntent().getStringExtra("busType");
		
		titleView = (TextView) findViewById(R.id.txt_title);
		if (busType!=null && busType.equals("11")) {
			titleView.setText(resources.getString(R.string.yst_db_push_message));
		} else if (busType!=null && busType.equals("12")) {
			titleView.setText(resources.getString(R.string.yst_cb_push_message));
		} else if (busType!=null && busType.equals("10")) {
			titleView.setText(resources.getString(R.string.yst_rc_push_message));
		} else if (busType!=null && busType.equals("13")) {
			titleView.setText(resources.getString(R.string.yst_ss_push_message));
		} else {
			titleView.setText(resources.getString(R.string.yst_push_message));
		}
	}
	
	/**
	 * 加载数据
	 */
	final void loadData(){
		String channel_id=(App.getInstance().getChannelId() == null ? "":App.getInstance().getChannelId()); 
		String api_key=AppUtil.getMetaData(PushMessageListActivity.this, "api_key");
		// With no logged-in user an empty string is sent as the id rather than failing.
		String nsrsbh = (App.getInstance().getUserBean() == null ? "":App.getInstance().getUserBean().getNSRSBH());
		// Converts the 1-based page into an inclusive record range: pageIndex 1 gives 1..10, and
		// pageIndex 3 with pageSize 10 gives 21..30.
		int range1= (pageIndex-1)*pageSize+1;
		int range2= pageIndex*pageSize;
		
		String url = TaxServiceApi.queryXxjlList(channel_id, api_key, nsrsbh, busType,range1,range2);
		GsonGetRequest request = new GsonGetRequest<PushMessageBean>(url, PushMessageBean.class,new PushMessageListCallback(this)); 
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The loading dialog is shown only for the first request; later pages and refreshes
			// show no dialog.
			if(firstLoad) {
				if(loadingDialog == null) {
					loadingDialog = new LoadingDialog(PushMessageListActivity.this, 
										resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);   
		} else {
			Toast.makeText(PushMessageListActivity.this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			// Without a network no callback will arrive, so the refresh indicator is stopped here.
			refreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {

		// Created only once, so calling this method again keeps the collection the adapter was
		// given.
		if (items == null) {
			items = new ArrayList 
					<PushMessageBean.PushMessageData>();
		}

		refreshListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
		listView.setOnItemClickListener(this);
		
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		
		// 无数据
		noDataLayout = (LinearLayout) findViewById(R.id.no_data);
		noDataLayout.setVisibility(View.GONE);
		
		// 搜索框
		searchLayout = (LinearLayout) findViewById(R.id.lay_search);
		searchLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				finish();
				break;
			default:	
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhengcejiedu);

		// Order matters: busType must be read before loadData uses it, and initScreenHeight
		// creates items and the list views that initAdapter and loadData touch.
		initTitle();
		initScreenHeight();
		initAdapter();
		loadData();
	}
	
	/**
	 * Built at construction, before onCreate runs; onDestroy clears its pending messages.
	 */
	protected Handler refreshHandler = new PushMessageListHandler(this);

	/**
	 * 初始化适配器
	 */
	protected void initAdapter() {
		if (adapter == null) {
			adapter = new PushMessageAdapter(this);
			adapter.setMessages(items);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Pull-down and pull-up both reach PushMessageRefreshListener, which holds this activity.
		refreshListView.setOnRefreshListener(new PushMessageRefreshListener(this));
	}

	/**
	 * 显示无数据
	 */
	public void showNoData() {
		if(noDataLayout != null) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		if(refreshListView != null) {
			refreshListView.setVisibility(View.GONE);
		}	
	}

	/**
	 * 显示数据
	 */
	public void showData() {
		if(noDataLayout != null) {
			noDataLayout.setVisibility(View.GONE);
		}
		if(refreshListView != null) {
			refreshListView.setVisibility(View.VISIBLE);
		}	
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		PushMessageData itemValue = (PushMessageData) adapterView.getItemAtPosition(position);	
		this.position = position;
		Intent intent = new Intent();
		intent.setClass(this, PushMessageDetailActivity.class);
		intent.putExtra("TZXX_DM", itemValue.getTZXX_DM());
		// The tapped position doubles as the request code, so each reply can be matched to its
		// row.
		startActivityForResult(intent, position);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A reply is applied only if it matches the tapped row. Position 0 is skipped, and
		// position-1 turns the list position into the adapter index, so tapping position 3 updates
		// message 2.
		if (requestCode==position && resultCode == RESULT_OK && position>0) {
			PushMessageData bean = adapter.getMessage(position-1);
			bean.setYDZT("1");
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Drops any queued handler messages so none are handled after the activity is gone.
		refreshHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
