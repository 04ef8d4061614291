/*
 * Shows a paged, searchable list of policy interpretations from the server, with a right button
 * that opens another consultation screen. onCreate binds views, attaches the adapter and refresh
 * listener, then sends the first request; search and clear reset paging and request again. Any
 * exception thrown by requestPolicies in these callers is swallowed without a message.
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
import net.velnetix.mobile.yst.adapter.PolicyAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

@SuppressLint("NewApi")
public class InterpretationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button leftButton;
	private Button rightButton;
	PTRListView listView;
	private ListView list;
	ArrayList<ZhengCe> policyList;

	PolicyAdapter policyAdapter;
	private TextView titleView;

	Button searchButton;
	Button clearButton;

	private EditText searchEdit;
	private LoadingDialog progressDialog;
	int pageIndex = 1;
	int pageNum = 1;
	private int pageSize = 10;

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("政策解读");
	}

	/**
	 * URL-building errors are printed and the request is still built. No loading dialog is shown
	 * here. With no network, a toast appears and the pull is ended.
	 */
	final void requestPolicies() {
		String url = null;
		try {
			// The channel id falls back to empty, the column code is fixed at "30114", and the
			// keyword is the UTF-8 URL-encoded search text.
			url = TaxServiceApi
					.queryWzwd(
							App.getInstance().getChannelId() == null ? "" : App
									.getInstance().getChannelId(),
							AppUtil.getMetaData(InterpretationActivity.this,
									"api_key"),
							"30114",
							pageNum,
							pageSize,
							URLEncoder.encode(searchEdit.getText().toString(),
									"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();

		}
		GsonGetRequest<ZhengCeList> request = new GsonGetRequest<ZhengCeList>(
				url, ZhengCeList.class, new InterpretationDataCallback(this));
		if (NetworkUtil.isNetworkAvailable(this)) {
			RequestManager.add(request, this);
		} else {
			Toast.makeText(InterpretationActivity.this, R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
			// Ending the refresh here keeps the pull indicator from spinning when no request is
			// sent.
			listView.onRefreshComplete();
		}
	}

	/**
	 * Built with the activity; onDestroy removes its pending callbacks and messages.
	 */
	protected Handler handler = new InterpretationHandler(
			this);

	/**
	 * Creates policyList once, binds the pull list in BOTH mode, shows the right button, and wires
	 * the search field and buttons.
	 */
	protected void initScreenHeight() {
		if (policyList == null) {
			policyList = new ArrayList<ZhengCe>();
		}
		listView = (PTRListView) findViewById(R.id.ptr_listview);
		list = (ListView) listView.getRefreshableView();
		listView.setMode(RefreshMode.BOTH);
		list.setOnItemClickListener(this);
		searchButton = (Button) findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.edit);
		clearButton = (Button) findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		searchEdit.addTextChangedListener(new PolicySearchWatcher(
				this));
	}

	/**
	 * Only attaches the adapter and refresh listener; unlike GuideListActivity, the first load is
	 * sent from onCreate.
	 */
	protected void setupList() {
		if (policyAdapter == null) {
			policyAdapter = new PolicyAdapter(this);
			policyAdapter.setPolicies(policyList);
		}
		list.setAdapter(policyAdapter);
		policyAdapter.notifyDataSetChanged();
		listView.setOnRefreshListener(new InterpretationRefreshListener(
				this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			Intent intent = new Intent();
			// The right button opens Zixun_Activity without extras.
			intent.setClass(InterpretationActivity.this, Zixun_Activity.class);
			startActivity(intent);
			break;
		// Clearing and search both reset pageNum to 1 before requesting again.
		case R.id.ser_del:
			pageIndex = 1;
			pageNum = 1;
			// Clearing before requestPolicies makes the new request use an empty keyword.
			searchEdit.getText().clear();
			try {
				requestPolicies();
			} catch (Exception e) {

			}
			break;

		case R.id.search:
			// Search keeps the typed text as the keyword.
			pageIndex = 1;
			pageNum = 1;
			try {
				requestPolicies();
			} catch (Exception e) {

			}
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
		try {
			// Sent after setupList has bound the list and its adapter.
			requestPolicies();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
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
		// The clicked row is passed whole as the "consultation" extra, which compiles only because
		// Consultation is serializable or parcelable.
		Consultation policy = (Consultation) parent
				.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(InterpretationActivity.this,
				ConsultationDetailsActivity.class);
		intent.putExtra("consultation", policy);
		startActivity(intent);
	}

}
