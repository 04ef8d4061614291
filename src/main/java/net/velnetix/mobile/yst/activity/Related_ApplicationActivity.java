/*
 * Paged list of applications queried for the current user's NSRSBH. loadData turns pageIndex into
 * a record range, builds the query from the channel id, api_key meta-data and NSRSBH, and queues a
 * request with its own timeout and retry policy. The Related_applicationList response goes to
 * RelatedApplicationListCallback. Pulls in both directions go to
 * RelatedApplicationRefreshListener, and showNoData/hideNoData swap the empty view and the list.
 * Tapping an item opens Change_progressActivity with that item's instance id and name.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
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
import net.velnetix.mobile.yst.adapter.RelatedApplicationAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Related_applicationBean;
import net.velnetix.mobile.yst.bean.Related_applicationList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 相关申请列表
 */
@SuppressLint("NewApi")
public class Related_ApplicationActivity extends BaseActivity implements OnClickListener,OnItemClickListener {

	/**
	 * 标题
	 */
	private TextView titleView;
	
	/**
	 * 左侧按钮
	 */
	private Button backButton;
	
	/**
	 * 右侧按钮
	 */
	private Button rightButton;
	
	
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
	 * 业务数据集合
	 */
	ArrayList<Related_applicationBean> items;
	
	/**
	 * 适配器
	 */
	RelatedApplicationAdapter adapter;
	
	/**
	 * 无数据提示
	 */
	private LinearLayout noDataLayout;
	
	/**
	 * 第一次加载
	 */
	private boolean firstLoad = true;
	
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
	 * 更新UI
	 */
	protected Handler refreshHandler = new RelatedApplicationHandler(this);
	
	/**
	 * Sets only the title text; the back and right buttons are set up in initScreenHeight.
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_tax_for_the_query));
	}
	
	/**
	 * 加载数据
	 */
	final void loadData(){
		String channel_id  = App.getInstance().getChannelId() == null ? "":App.getInstance().getChannelId();
		String api_key = AppUtil.getMetaData(this, "api_key");
		// With no user bean an empty string is sent in place of NSRSBH.
		String nsrsbh = App.getInstance().getUserBean() == null ? "":App.getInstance().getUserBean().getNSRSBH();
		// Inclusive record range for the 1-based page: pageIndex 2 with pageSize 10 gives 11..20.
		int range1 = (pageIndex-1) * pageSize +1;
		int range2 = pageIndex * pageSize;
		
		String url = TaxServiceApi.queryWssqData(channel_id,api_key,"",nsrsbh,range1,range2);
		
		// The retry policy set just below gives 8000 ms and one retry. With backoff multiplier
		// 1.0, Volley doubles the timeout for the retry, so the attempts wait 8 s and then 16 s.
		GsonGetRequest request = new GsonGetRequest<Related_applicationList>(url, Related_applicationList.class, new RelatedApplicationListCallback(this));
		// 超时 8 秒, 重试 1 次
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(8000, 1, 1.0F));
		
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The loading dialog is shown only for the first request.
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			// Without a network no callback will arrive, so the refresh indicator is stopped here.
			refreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {

		if (items == null) {
			items = new ArrayList<Related_applicationBean>();
		}

		refreshListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
		listView.setOnItemClickListener(this);

		backButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		// The right button is made invisible but keeps its place in the title bar.
		rightButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(this);

		// 无数据
		noDataLayout = (LinearLayout) findViewById(R.id.no_data);
		noDataLayout.setVisibility(View.GONE);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_registration);

		initTitle();
		initScreenHeight();
		initAdapter();

		try {
			// Exceptions from the first load are swallowed so that onCreate still completes.
			loadData();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 初始化适配器
	 */
	protected void initAdapter() {
		if (adapter == null) {
			adapter = new RelatedApplicationAdapter(this);
			adapter.setBeans(items);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Pull-down and pull-up both reach RelatedApplicationRefreshListener, which holds this
		// activity.
		refreshListView.setOnRefreshListener(new RelatedApplicationRefreshListener(this));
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
	 * 隐藏无数据
	 */
	public void hideNoData() {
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
		Related_applicationBean itemValue = (Related_applicationBean) adapterView.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, Change_progressActivity.class);
		// The item's INSTANCE_ID is passed as the "YWSQ_ID" extra and its YW_MC as "YWNAME".
		intent.putExtra("YWSQ_ID", itemValue.getINSTANCE_ID());
		intent.putExtra("YWNAME", itemValue.getYW_MC());
		startActivity(intent);	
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
	protected void onDestroy() {
		refreshHandler.removeCallbacksAndMessages(null);
		// The dialog is cancelled and dismissed so it is not left showing on a destroyed activity.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
