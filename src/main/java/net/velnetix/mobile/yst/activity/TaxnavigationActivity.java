/*
 * Lists booking service entries page by page with a search box. onCreate binds the views, then
 * setupList attaches the adapter, requests the first page and installs the refresh listener.
 * requestList turns currentPage and pageSize into a 1-based row range and sends it with the
 * URL-encoded search text; BookingCallback receives the reply. currentPage and firstLoad are
 * shared by the search, clear and refresh paths, and firstLoad decides whether the loading dialog
 * appears.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import net.velnetix.mobile.yst.adapter.NavigationListAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.bean.BookingServiceBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class TaxnavigationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button backButton;
	private TextView titleText;
	Button searchButton;// 搜索
	Button clearButton;
	private EditText searchEdit;

	PTRListView listView;
	private ListView innerListView;
	NavigationListAdapter adapter;
	ArrayList<BookingServiceBean> bookingList;
	LoadingDialog loadingDialog;
	private LinearLayout noDataView;

	int firstPage = 1;
	/**
	 * 1-based page number; requestList derives the requested row range from this and pageSize.
	 */
	int currentPage = 1;
	private int pageSize = 10;
	/**
	 * True until the first request after a reset has shown the loading dialog; requests made while
	 * it is false show no dialog.
	 */
	private boolean firstLoad = true;

	protected Handler handler;

	public TaxnavigationActivity() {
		handler = new TaxnavigationHandler(this);
	}

	private void initTitle() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(resources.getString(R.string.yst_tax_navigation));
	}

	/**
	 * The row range is inclusive and 1-based: with pageSize 10, page 1 asks for rows 1 to 10 and
	 * page 3 for rows 21 to 30. If encoding the search text throws, the stack trace is printed and
	 * url stays null.
	 */
	final void requestList() {
		String url = null;
		try {
			url = TaxServiceApi.queryAllBsqyYyphByPage(
					App.getInstance().getChannelId() == null ? ""
							: App.getInstance().getChannelId(),
					AppUtil.getMetaData(this, "api_key"),
					(currentPage - 1) * pageSize + 1, currentPage * pageSize,
					URLEncoder.encode(searchEdit.getText().toString(),"UTF-8"), "B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		GsonGetRequest<BookingServiceBeanList> request = new GsonGetRequest<BookingServiceBeanList>(
				url, BookingServiceBeanList.class, new BookingCallback(this));

		if (NetworkUtil.isNetworkAvailable(this)) {
			if (firstLoad) {
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(this,
							resources.getString(R.string.yst_loading));
				}
				loadingDialog.show();
				firstLoad = false;
			}

			RequestManager.add(request, this);
		} else {
			// The list is told that refreshing has finished even though nothing was sent, so its
			// refresh state is ended on the offline path too.
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
					.show();
			listView.onRefreshComplete();
		}
	}


	
	/**
	 * Binds the controls and the list; it must run before setupList, which uses listView and
	 * innerListView set here.
	 */
	protected void initScreenHeight() {
		searchButton = (Button) findViewById(R.id.search);
				searchButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
       clearButton = (Button) findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		noDataView = (LinearLayout) findViewById(R.id.no_data);
			noDataView.setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.edit);
				searchEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence chars, int start, int arg2, int count) {
				// Keeps the clear button visible only while the search box holds text.
				if ("".equals(chars.toString())) {
					clearButton .setVisibility(View.GONE  );
				} else {
					clearButton .setVisibility(View.VISIBLE  );
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Created only once and kept across calls; setupList hands this same instance to the
		// adapter.
		if (bookingList == null ){
			bookingList = new ArrayList<BookingServiceBean>();
		}
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		innerListView = (ListView)listView.getRefreshableView();
		listView.setMode(com.dance.ptrlib.RefreshMode.BOTH);
	
		innerListView.setOnItemClickListener(this);



	}

	/**
	 * Creates the adapter only on the first call, then requests the first page and only afterwards
	 * installs the refresh listener. Exceptions from the request are dropped by the empty catch.
	 */
	protected void setupList() {
		if (adapter== null) {
		 {
				adapter = new NavigationListAdapter(this);
				adapter.setBeans(bookingList);
		      }

		}
		innerListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		try {
			requestList();
		} catch (Exception e) {
		}
		
		listView.setOnRefreshListener(new NavRefreshListener(
				this));
	}

	


	public void showEmpty() {
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			listView.setVisibility(View.GONE);
		}
	}

	public void showList() {
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
		if (listView != null) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:// 返回
			finish();
			break;
		case R.id.search:
			// A new search restarts at page 1 and sets firstLoad so the loading dialog shows
			// again.
			currentPage = 1;
			firstLoad = true;
			try {
				requestList();
			} catch (Exception e) {
			}
			break;
		case R.id.ser_del:
			// Clears the box and then applies the same reset as a search: page 1 with the loading
			// dialog.
			searchEdit.getText().clear();
			firstLoad = true;
			currentPage = 1;
			try {
				requestList();
			} catch (Exception e) {
			}
			
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_question);
		initTitle();
		initScreenHeight();
		
		setupList();
	}

	@Override
	protected void onDestroy() {
		// Drops every pending message and callback on the handler so none runs against this
		// activity after it is destroyed.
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
	}


}
