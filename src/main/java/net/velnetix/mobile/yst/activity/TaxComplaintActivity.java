/*
 * Paged, searchable list of complaint reports. onCreate runs initTitle, initScreenHeight,
 * setupAdapter and then the first loadComplaints, in that order, because each step uses views or
 * the list created by the one before. loadComplaints turns the search text and pageIndex into a
 * query URL and queues a request whose result goes to TaxComplaintLoadCallback. The search and
 * clear buttons reset paging to page 1 before reloading. Pull-to-refresh goes through
 * TaxComplaintRefreshListener and text edits through ComplaintSearchWatcher, both built with this
 * activity. Tapping a row opens ComplaintDetailsActivity with that item.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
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
import net.velnetix.mobile.yst.adapter.TaxComplaintAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.TaxComplaintBean;
import net.velnetix.mobile.yst.bean.TaxComplaintBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class TaxComplaintActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	PTRListView refreshListView;
	private TextView titleView;
	private Button leftButton;
	private ListView listView;
	TaxComplaintAdapter adapter;
	/**
	 * 列表数据
	 */
	ArrayList<TaxComplaintBean> complaints;
	Button searchButton;
	Button clearButton;
	private EditText searchEdit;
	LoadingDialog loadingDialog;
	private LinearLayout noDataLayout;
	/**
	 * Reset to 1 together with pageIndex whenever a new search starts.
	 */
	int currentPage = 1;

	private void initTitle() {
		titleView = (TextView) this.findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_the_complaint_report));
	}
	/**
	 * One-based page number; loadComplaints turns it into a row range using pageSize.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * 加载数据
	 */
	final void loadComplaints() {
		String url = null;
		try {
			// Rows are requested as an inclusive range. For example, pageIndex 3 with pageSize 10
			// gives start (3-1)*10+1 = 21 and end 3*10 = 30.
			url = TaxServiceApi.queryTsjbSwjg((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()),
					AppUtil.getMetaData(this, "api_key"),
					(pageIndex - 1) * pageSize + 1,
					pageIndex * pageSize,
					URLEncoder.encode(searchEdit.getText().toString(), "UTF-8"),
					"J");
		} catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest<TaxComplaintBeanList> request = new GsonGetRequest<TaxComplaintBeanList>(url, TaxComplaintBeanList.class,
				new TaxComplaintLoadCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Only the first load of this activity shows the loading dialog. Later loads from
			// search, clear or refresh show none. The dialog is created once and reused.
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
				}// 加载此消息框
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			// Ends any pull-to-refresh that triggered this load, so the list does not stay in its
			// refreshing state when no request is sent.
			refreshListView.onRefreshComplete();
		}

	}
	protected void initScreenHeight() {
		// Created only once; this same list instance is what setupAdapter hands to the adapter.
		if (complaints == null) {
			complaints = new ArrayList<TaxComplaintBean>();
		}
		refreshListView = (PTRListView) this.findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);// 全部刷新
		listView.setOnItemClickListener(this);
		searchButton = (Button) this.findViewById(R.id.search);
		searchButton.setOnClickListener(this);

		leftButton = (Button) this.findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		noDataLayout = (LinearLayout) this.findViewById(R.id.no_data);
		// The empty-state view starts hidden. showEmpty and showList later swap it with the list.
		noDataLayout.setVisibility(View.GONE);
		searchEdit = (EditText)this.findViewById(R.id.edit);
		clearButton = (Button) this.findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		// Each edit of the search box is passed to ComplaintSearchWatcher together with this
		// activity.
		searchEdit.addTextChangedListener(new ComplaintSearchWatcher(this));
	}
	/**
	 * Must run after initScreenHeight, which creates complaints and finds listView. The adapter is
	 * created only on the first call.
	 */
	protected void setupAdapter() {
		if (adapter == null) {
			adapter = new TaxComplaintAdapter(this);
			adapter.setItems(complaints);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// 设置下拉刷新监听器
		refreshListView.setOnRefreshListener(new TaxComplaintRefreshListener(this));
		
	}
	/**
	 * 显示空布局
	 */
	public void showEmpty(){
		// The null checks let these toggles run even if called before initScreenHeight has found
		// the views.
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		if (refreshListView != null) {
			refreshListView.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示列表
	 */
	public void showList(){
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.GONE);
		}
		if (refreshListView != null) {
			refreshListView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:// 返回
			this.finish();
			break;
		case R.id.ser_del: // 清空搜索
			// Clearing the text reloads with an empty search term from the first page.
			currentPage = 1;
			pageIndex = 1;
			// Clearing happens before the reload, so the request built in loadComplaints carries
			// the empty term.
			searchEdit.getText().clear();
			
			try {
				loadComplaints();
			} catch (Exception e) {
			}
			break;
		case R.id.search: // 搜索
			currentPage = 1;
			pageIndex = 1;
			try {
				loadComplaints();
			} catch (Exception e) {
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_question);

		// 初始化控件
		// 初始化标题栏
		initTitle();
		// 初始化布局
		initScreenHeight();
		// 初始化列表适配器
		setupAdapter();
		// 请求列表数据
		try {
			loadComplaints();
		} catch (Exception e) {
		}
	}
	protected Handler handler = new TaxComplaintHandler(this);
	private boolean firstLoad = true;
	@Override
	protected void onDestroy() {
		// Drops every pending callback and message on the handler so none of them run after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item object itself is sent as an extra, so TaxComplaintBean must be Serializable or
		// Parcelable for this putExtra overload to compile.
		TaxComplaintBean complaint = (TaxComplaintBean) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, ComplaintDetailsActivity.class);
		intent.putExtra("sj_swjg_dm", complaint);
		startActivity(intent);
	}
}
