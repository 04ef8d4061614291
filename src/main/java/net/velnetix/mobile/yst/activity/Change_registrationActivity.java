/*
 * Lists the user's change-registration applications page by page and opens Change_ActivityNew to
 * file a new one. Each onResume binds the adapter, resets to the first page and reloads, so the
 * list is fresh when the user comes back from the form. Further paging is driven by
 * RegistrationRefreshListener, which is given this activity. Requests go out from loadData with
 * RegistrationListCallback, and showEmpty and hideEmpty switch between the list and the no-data
 * layout.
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

import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.PTRListView;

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
public class Change_registrationActivity extends BaseActivity implements
		View.OnClickListener {

	private Button leftButton;
	private Button rightButton;
	private TextView titleView;

	PTRListView pullListView;
	private ListView listView;

	DeleteInfoAdapter adapter;
	ArrayList<ApplicationInfoBean> items;
	LoadingDialog loadingDialog;
	private LinearLayout emptyLayout;
	private ImageView editImage;

	int initialPage = 1;
	/**
	 * 1-based page index that loadData turns into a row range.
	 */
	int currentPage = 1;
	private int pageSize = 10;
	// 是否第一次加载
	private boolean firstLoad = true;

	/**
	 * Business code sent with the query and to the adapter; it is the same value that
	 * Change_ActivityNew posts.
	 */
	private String ywdm = "010005";

	protected Handler handler = new RegistrationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_registration);
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initAdapter();
		// Resetting before loadData makes every return to this screen start again from the first
		// page.
		currentPage = 1;
		loadData();
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_registration_of_change));
	}

	final void loadData() {
		String url = TaxServiceApi
				.queryWssqDataRange((App.getInstance().getChannelId() == null ? ""
						: App.getInstance().getChannelId()), AppUtil.getMetaData(this, "api_key"), ywdm,
						(App.getInstance().getUserBean() == null ? "" : App
								.getInstance().getUserBean().getNSRSBH()),
						(currentPage - 1) * pageSize + 1, currentPage
								* pageSize);
		GsonGetRequest<ApplicationInfoBeanList> authorityRequest = new GsonGetRequest<ApplicationInfoBeanList>(
				url, ApplicationInfoBeanList.class, new RegistrationListCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Only the first load shows the dialog; later reloads on resume or refresh run without
			// it.
			if (firstLoad) {
				if (loadingDialog == null)
					loadingDialog = new LoadingDialog(this, resources
							.getString(R.string.yst_loading));
				loadingDialog.show();
				firstLoad = false;
			}
			RequestManager.add(authorityRequest, this);
		} else {
			showToast(R.string.check_your_net);
			// Ends any running refresh animation, since no response will arrive to end it.
			pullListView.onRefreshComplete();
		}
	}

	protected void initScreenHeight() {
		// 返回上一页
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);

		if (items == null)
			items = new ArrayList<ApplicationInfoBean>();

		pullListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();

		// BOTH enables pulling at the top and at the bottom of the list.
		pullListView.setMode(RefreshMode.BOTH);

		// 提交
		rightButton = (Button) findViewById(R.id.btn_right);
		// INVISIBLE keeps the button's space in the title bar. onClick has no case for it.
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_modify_selector);
		rightButton.setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.no_data);
		emptyLayout.setVisibility(View.GONE);

		editImage = (ImageView) findViewById(R.id.editor_txt);
		editImage.setVisibility(View.VISIBLE);
		editImage.setOnClickListener(this);
	}

	protected void initAdapter() {
		if (adapter == null) {
			adapter = new DeleteInfoAdapter(this, ywdm);
			// The adapter is created once over items; later resumes only reattach it and set a new
			// refresh listener.
			adapter.setBeans(items);
		}

		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		pullListView
				.setOnRefreshListener(new RegistrationRefreshListener(this));
	}

	public void showEmpty() {
		// The null checks let these run before initScreenHeight has bound the views.
		if (emptyLayout != null)
			emptyLayout.setVisibility(View.VISIBLE);
		if (pullListView != null)
			pullListView.setVisibility(View.GONE);
	}

	public void hideEmpty() {
		if (emptyLayout != null)
			emptyLayout.setVisibility(View.GONE);
		if (pullListView != null)
			pullListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.editor_txt:
			Intent editIntent = new Intent();
			editIntent.setClass(Change_registrationActivity.this, Change_ActivityNew.class);
			// An empty dyzd makes Change_ActivityNew skip prefilling, so the user picks the item
			// there.
			editIntent.putExtra("dyzd", "");
			startActivity(editIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message, so none reach the handler after
		// destroy.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
