/*
 * Paged, searchable list of tax consultations, built the same way as the complaint list but with
 * its own URL and paging. onCreate runs initTitle, initScreenHeight, setupAdapter and
 * loadConsultations in that order. loadConsultations sends pageNo and pageSize straight to the URL
 * builder along with the encoded search text, and its result goes to TaxConsultationListCallback.
 * Search, clear, the keyboard action (SearchActionListener), text edits
 * (ConsultationSearchWatcher) and pull-to-refresh (PullRefreshListener) are the entry points that
 * trigger reloads. The right header button opens Zixun_Activity, and tapping a row opens
 * ConsultationDetailsActivity with the chosen Consultation.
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
import net.velnetix.mobile.yst.adapter.ConsultationAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.bean.ConsultationList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class TaxConsultationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	PTRListView refreshListView;
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private ListView listView;
	ConsultationAdapter adapter;
	/**
	 * 列表数据
	 */
	ArrayList<Consultation> consultations;
	/**
	 * 查询按钮
	 */
	Button searchButton;
	Button clearButton;
	private EditText searchEdit;
	LoadingDialog loadingDialog;
	private LinearLayout noDataLayout;
	/**
	 * Reset to 1 together with pageNo whenever a new search starts.
	 */
	int currentPage = 1;

	private void initTitle() {
		titleView = (TextView) this.findViewById(R.id.txt_title);
		titleView.setText(resources
				.getString(R.string.yst_tax_consultation));
	}

	/**
	 * One-based page number. Unlike the complaint list, it is sent as-is with pageSize rather than
	 * converted into a row range.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	/**
	 * 加载数据
	 */
	final void loadConsultations() {
		String url = null;
		try {
			// A null channel id becomes an empty string. The two trailing arguments are always
			// empty strings here.
			url = TaxServiceApi
					.queryNszxList((App.getInstance().getChannelId() == null ? ""
							: App.getInstance().getChannelId()), 
							AppUtil.getMetaData(this, "api_key"),
							  pageNo,
							URLEncoder.encode(searchEdit.getText().toString(), "UTF-8"),
							pageSize, "", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest<ConsultationList> request = new GsonGetRequest<ConsultationList>(
				url, ConsultationList.class, new TaxConsultationListCallback(this));
		 // Volley retry policy: an 8000 ms first timeout and one retry. The 1.0 multiplier grows
		 // the timeout by its own size, so the retry waits 16000 ms, which makes about 24 seconds
		 // worst case before an error.
		 request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(8000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Only the first load shows the loading dialog, which is created lazily and reused.
			// Search, clear and refresh loads show none.
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this,
							resources.getString(R.string.yst_loading));
				}// 加载此消息框
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
			// Ends any running pull-to-refresh animation, since no request is sent while offline.
			refreshListView.onRefreshComplete();
		}
	}

	protected void initScreenHeight() {
		if (consultations == null) {
			consultations = new ArrayList<Consultation>();
		}
		refreshListView = (PTRListView) this.findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(com.dance.ptrlib.RefreshMode.BOTH);// 全部刷新
		listView.setOnItemClickListener(this);
		searchButton = (Button) this.findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		leftButton = (Button) this.findViewById(R.id.btn_left);
		rightButton = (Button) this.findViewById(R.id.btn_right);
		// Shown explicitly because this screen uses the right header button to open the online
		// consultation page.
		rightButton.setVisibility(View.VISIBLE);

		noDataLayout = (LinearLayout) this.findViewById(R.id.no_data);
		noDataLayout.setVisibility(View.GONE);

		searchEdit = (EditText)this.findViewById(R.id.edit);
		// Lets the keyboard's action key trigger a search through SearchActionListener, in
		// addition to the search button.
		searchEdit.setOnEditorActionListener(new SearchActionListener(this));

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		clearButton = (Button) this.findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		searchEdit.addTextChangedListener(new ConsultationSearchWatcher(this));
	}

	/**
	 * Depends on initScreenHeight having created consultations and found listView. The adapter is
	 * built once and rebound on later calls.
	 */
	protected void setupAdapter() {
		if (adapter == null) {
			adapter = new ConsultationAdapter(this);
			adapter.setItems(consultations);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new PullRefreshListener(
				this));

	}

	/**
	 * 显示空布局
	 */
	public void showEmpty() {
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
	public void showList() {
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
		case R.id.btn_right:// 网上咨询

			Intent i = new Intent();
			i.setClass(this, Zixun_Activity.class);
			startActivity(i);
			break;
		case R.id.ser_del: // 清空搜索
			// Clearing the text reloads with an empty search term from the first page.
			currentPage = 1;
			pageNo = 1;
			// The text is cleared before the reload, so the request goes out with an empty search
			// term.
			searchEdit.getText().clear();
			
			try {
				loadConsultations();
			} catch (Exception e) {
			}
			break;
		case R.id.search: // 搜索
			currentPage = 1;
			pageNo = 1;

			try {
				loadConsultations();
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
			loadConsultations();
		} catch (Exception e) {
		}
	}

	protected Handler handler = new TaxConsultationHandler(this);
	private boolean firstLoad = true;

	@Override
	protected void onDestroy() {
		// Removes all pending handler work so nothing posted earlier runs against a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Consultation consultation = (Consultation) parent
				.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(this, ConsultationDetailsActivity.class);
		// Passes the whole Consultation object under the "NSZX_ID" key, so it must be Serializable
		// or Parcelable.
		intent.putExtra("NSZX_ID", consultation);
		startActivity(intent);
	}

}
