/*
 * Lists tax guide entries for one column, fetched from the server a page at a time and searchable
 * by keyword. onCreate reads the column, title and preset search text from the intent, binds the
 * views, then setupList attaches the adapter and sends the first request. Search and clear reset
 * paging and the request type before asking again; a tapped row opens its detail screen.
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
import com.dance.ptrlib.RefreshMode;

import java.net.URLEncoder;
import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TaxGuideAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.TaxGuideBean;
import net.velnetix.mobile.yst.bean.TaxGuideBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class GuideListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Button leftButton;

	private TextView titleView;
	Button searchButton;
	Button clearButton;

	private EditText searchEdit;
	PTRListView listView;
	private ListView list;
	ArrayList<TaxGuideBean> guideList;

	TaxGuideAdapter guideAdapter;

	LoadingDialog progressDialog;
	// 所属栏目编号
	private String classCode;

	private String taxName;
	private String editName;
	private LinearLayout emptyView;
	int pageIndex = 1;
	int pageNum = 1;
	private int pageSize = 10;
	private String searchType = "0";
	private boolean firstLoad = true;

	private void readIntent() {
		// Absent class_dm, taxName and editName become empty strings; getExtras is used unchecked,
		// so the screen must be started with extras.
		classCode = getIntent().getExtras().getString("class_dm") != null ? getIntent()
				.getExtras().getString("class_dm") : "";
		taxName = getIntent().getExtras().getString("taxName") != null ? getIntent()
				.getExtras().getString("taxName") : "";
		editName = getIntent().getExtras().getString("editName") != null ? getIntent()
				.getExtras().getString("editName") : "";
		// Unlike the others, code has no fallback, so searchType can be null here.
		searchType = getIntent().getExtras().getString("code");
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(taxName);
	}

	final void requestGuides() {
		String url = null;
		try {

			// The search text is URL-encoded as UTF-8; if building fails, url stays null and the
			// request below is still created.
			url = TaxServiceApi
					.queryBsznList(
							App.getInstance().getChannelId() == null ? "" : App
									.getInstance().getChannelId(), AppUtil
									.getMetaData(GuideListActivity.this,
											"api_key"), "", "", classCode,
							URLEncoder
									.encode(searchEdit.getText().toString(),
											"UTF-8"), pageNum, pageSize,
							searchType);
		} catch (Exception e) {

			e.printStackTrace();

		}
		GsonGetRequest<TaxGuideBeanList> request = new GsonGetRequest<TaxGuideBeanList>(
				url,
				TaxGuideBeanList.class,
				new GuideListCallback(this));
		// Volley waits 20000 ms, then retries once with the timeout grown by the 1.0 multiplier to
		// 40000 ms.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
				20000, 1, 1.0f));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// The dialog appears only while firstLoad is set, as on start and after search or
			// clear; pull refreshes load without it.
			if (firstLoad) {
				if (progressDialog == null) {
					progressDialog = new LoadingDialog(this, "正在加载");
				}
				progressDialog.show();
				firstLoad = false;
			}
			RequestManager.add(request, this);
		} else {
			Toast.makeText(GuideListActivity.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
			// With no network the pull indicator is still ended, so the list does not stay in its
			// refreshing state.
			listView.onRefreshComplete();
		}
	}

	/**
	 * Created with the activity; onDestroy clears its pending messages.
	 */
	protected Handler handler = new GuideHandler(
			this);

	protected void initScreenHeight() {
		searchButton = (Button) findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		leftButton = (Button) findViewById(R.id.btn_left);
		searchEdit = (EditText) findViewById(R.id.edit);
		searchEdit.setText(editName);

		leftButton.setOnClickListener(this);
		emptyView = (LinearLayout) findViewById(R.id.no_data);
		emptyView.setVisibility(View.GONE);
		clearButton = (Button) findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		// Search and clear buttons start visible only when the intent prefilled the search text.
		if (searchEdit.getText().length() > 0) {
			searchButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);

		} else {
			searchButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
		searchEdit.addTextChangedListener(new GuideSearchWatcher(

		this));
		if (guideList == null) {
			guideList = new ArrayList<TaxGuideBean>();
		}
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		list = (ListView) listView.getRefreshableView();
		// BOTH allows pulling from either end of the list.
		listView.setMode(RefreshMode.BOTH);
		list.setOnItemClickListener(this);

	}

	/**
	 * Needs list from initScreenHeight; the first request goes out before the refresh listener is
	 * attached.
	 */
	protected void setupList() {
		if (guideAdapter == null) {
			guideAdapter = new TaxGuideAdapter(this);
			guideAdapter.setItems(guideList);
		}
		list.setAdapter(guideAdapter);
		guideAdapter.notifyDataSetChanged();
		try {
			requestGuides();
		} catch (Exception e) {

			e.printStackTrace();
		}
		listView.setOnRefreshListener(new GuideRefreshListener(this));

	}

	/**
	 * The null checks let these run before the views are bound.
	 */
	public void showEmpty() {

		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			listView.setVisibility(View.GONE);
		}
	}

	public void showList() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
		if (listView != null) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.ser_del:
			// Text is cleared before requestGuides, so the request carries an empty keyword with
			// searchType back to "0".
			searchEdit.getText().clear();
			pageNum = 1;
			pageIndex = 1;
			searchType = "0";
			firstLoad = true;
			requestGuides();

			break;

		case R.id.search:
			firstLoad = true;
			pageNum = 1;
			pageIndex = 1;
			// A typed search switches the request type to "2".
			searchType = "2";
			requestGuides();

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_question);
		readIntent();
		initScreenHeight();
		setupList();

	}

	@Override
	protected void onDestroy() {
		// Drops queued messages so none reach the activity after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TaxGuideBean guideBean = (TaxGuideBean) parent
				.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(GuideListActivity.this,
				TaxGuideDetailsActivity.class);
		intent.putExtra("titleName", taxName);
		// The detail screen gets this screen's title and the row's GC_DM code.
		intent.putExtra("gc_dm", guideBean.getGC_DM());
		startActivity(intent);
	}

}
