/*
 * Shows the processing progress of one application, identified by the YWSQ_ID extra, in a list
 * backed by CheckProgressAdapter. It reuses the change_registration layout, turning on its
 * progress section and turning off pull-to-refresh. The query runs once, from initAdapter, with
 * ywsqId in the URL, and its response goes to ProgressCheckCallback. onCreate must bind the list
 * in initScreenHeight before initAdapter sets the adapter.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.CheckProgressAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CheckProgressBean;
import net.velnetix.mobile.yst.bean.CheckProgressBean.CheckProgressReturn.CheckProgressItem;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class Change_progressActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private TextView titleView;

	LoadingDialog loadingDialog;
	CheckProgressAdapter adapter;
	private ArrayList<CheckProgressItem> items;
	private PTRListView pullListView;
	private ListView listView;
	private LinearLayout progressLayout;
	private String ywsqId = "";
	private String ywName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_registration);
		initTitle();
		initScreenHeight();
		initAdapter();
	}

	private void initTitle() {
		if (getIntent() != null) {
			ywName = getIntent().getStringExtra("YWNAME");
			// Missing extras become null, which replaces the empty defaults; a null name leaves
			// the title blank.
			ywsqId = getIntent().getStringExtra("YWSQ_ID");
		}
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(ywName);
	}

	private void loadProgress() {
		String url = TaxServiceApi.queryProgressWssq((App.getInstance()
				.getChannelId() == null ? "" : App.getInstance().getChannelId()),
				AppUtil.getMetaData(this, "api_key"), ywsqId);
		GsonGetRequest<CheckProgressBean> authorityRequest = new GsonGetRequest<CheckProgressBean>(
				url, CheckProgressBean.class, new ProgressCheckCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this,
						resources.getString(R.string.yst_loading));
			// The dialog is built once and reused if loadProgress runs again.
			loadingDialog.show();
			RequestManager.add(authorityRequest, this);
		} else {
			showToast(R.string.check_your_net);
		}
	}

	protected void initScreenHeight() {
		backButton = (Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);

		pullListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();

		pullListView.setMode(RefreshMode.DISABLED);
		// Shown explicitly here; Change_registrationActivity uses the same layout without touching
		// this section.
		progressLayout = (LinearLayout) findViewById(R.id.progerss);
		progressLayout.setVisibility(View.VISIBLE);
	}

	protected void initAdapter() {
		if (adapter == null) {
			adapter = new CheckProgressAdapter(this);
			adapter.setItems(items);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Any exception while building or queueing the request is dropped, leaving the list as the
		// adapter holds it.
		try {
			loadProgress();
		} catch (Exception e) {
		}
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
		// Dismissing here keeps the dialog's window from leaking if the screen closes mid-request.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

}
