/*
 * Searchable, paged list of hot-issue items. loadData builds a query for column "3021002" from
 * pageIndex, pageSize and the URL-encoded search box text. It queues a request whose ZhengCeList
 * response goes to PolicyListCallback. Pulls in both directions go to HotQuestionRefreshListener
 * and text edits to HotQuestionSearchWatcher, while the search and clear buttons reset paging to
 * page 1 before reloading. A tapped item is passed, with the title and column id, to
 * InterpretationDetailsActivity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.net.URLEncoder;
import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.PolicyAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 热点问题
 */
public class ReDianWenTi_Activity extends BaseActivity implements OnClickListener,OnItemClickListener{ 

	/**
	 * 标题
	 */
	private TextView titleView;
	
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
	 * 政策解读对象集合
	 */
	private ArrayList<ZhengCe> adapterItems;
	
	/**
	 * 适配器
	 */
	PolicyAdapter adapter;

	/**
	 * 政策解读业务数据集合
	 */
	ArrayList<ZhengCe> zhengCeItems;
	
	/**
	 * 左侧按钮
	 */
	private Button backButton;
	
	/**
	 * 搜索按钮
	 */
	Button searchButton;
	
	/**
	 * 清空按钮
	 */
	Button clearButton;
	
	/**
	 * 搜索框
	 */
	private EditText searchEdit;
	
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
	 * 更新UI
	 */
	protected Handler refreshHandler = new HotQuestionHandler(this);
	
	/**
	 * 初始化标题
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_hotspot_issues));
	}
	
	/**
	 * 加载数据
	 */
	final void loadData() {
		String url = null;
		try {
			// Unlike the range-based lists, this query takes pageIndex and pageSize directly. The
			// search text is URL-encoded as UTF-8, so "a b" is sent as "a+b" and an empty box
			// sends an empty string.
			url = TaxServiceApi.queryWzwd(App.getInstance()
					.getChannelId() == null ? ""
					: App.getInstance().getChannelId(), AppUtil
					.getMetaData(ReDianWenTi_Activity.this, "api_key"), "3021002",
					pageIndex, pageSize, URLEncoder.encode(
							searchEdit.getText().toString(), "UTF-8"));
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest request = new GsonGetRequest<ZhengCeList>(url,ZhengCeList.class,new PolicyListCallback(ReDianWenTi_Activity.this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The loading dialog appears only for the first request; later searches and refreshes
			// show no dialog.
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(ReDianWenTi_Activity.this,
							resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(ReDianWenTi_Activity.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
			// Without a network no callback will arrive, so the refresh indicator is stopped here.
			refreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * 初始化页面控件
	 */
	protected void initScreenHeight() {

		// Created only once and given to PolicyAdapter in initAdapter.
		if (zhengCeItems == null) {
			zhengCeItems = new ArrayList<ZhengCe>();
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
		
		// 搜索按钮
		searchButton = (Button) findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		
		// 搜索框
		searchEdit = (EditText) findViewById(R.id.edit);
		
		// 清空按钮
		clearButton = (Button)findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		
		// The watcher is attached last, after the edit box and clear button have been looked up.
		searchEdit.addTextChangedListener(new HotQuestionSearchWatcher(ReDianWenTi_Activity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhengcejiedu);

		initTitle();
		initScreenHeight();
		initAdapter();

		// Exceptions from the first load are swallowed so that onCreate still completes.
		try {
			loadData();
		} catch (Exception e) {
		}
	}

	/**
	 * 初始化适配器
	 */
	protected void initAdapter() {
		if (adapter == null) {
			adapter = new PolicyAdapter(this);
			adapter.setPolicies(zhengCeItems);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Pull-down and pull-up both reach HotQuestionRefreshListener, which holds this activity.
		refreshListView.setOnRefreshListener(new HotQuestionRefreshListener(ReDianWenTi_Activity.this));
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
		ZhengCe itemValue = (ZhengCe) adapterView.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, InterpretationDetailsActivity.class);
		// The detail screen gets the same column id "3021002" used for the list query, plus the
		// selected ZhengCe object.
		intent.putExtra("titleName", resources.getString(R.string.yst_hotspot_issues));
		intent.putExtra("lm_id", "3021002");
		intent.putExtra("interpretation", itemValue);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.search:
			// Both counters go back to 1 so the new query starts at the first page with the
			// current text.
			pageNumber = 1;
			pageIndex = 1;
			try {
				loadData();
			} catch (Exception e) {

			}
			break;
		case R.id.ser_del:
			// Clears the search text and reloads with the emptied text from the first page.
			pageNumber = 1;
			pageIndex = 1;
			searchEdit.getText().clear();
			try {
				loadData();
			} catch (Exception e) {

			}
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
