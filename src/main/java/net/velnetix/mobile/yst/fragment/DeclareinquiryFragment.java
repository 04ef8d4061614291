/*
 * Shows declaration query results for a tax period range, reusing the same inquiry layout as the
 * deduction screen but with its own field labels. The fragment is retained and its root view
 * inflated once; onActivityCreated attaches the date-field touch listeners and binds a
 * TaxQueryCheckoutAdapter to the shared queries list. Tapping search clears that list and, when
 * both dates are present, sends a GET request built from the channel id, the api_key metadata, the
 * user's NSRSBH and the two dates. A loading dialog stays up while the request runs, and the
 * response is passed to a DeclareQueryCallback that holds this fragment.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TaxQueryCheckoutAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class DeclareinquiryFragment extends Fragment implements
		View.OnClickListener {
	private PTRListView pullListView;
	private ListView listView;

	TaxQueryCheckoutAdapter adapter;
	LoadingDialog progressDialog;

	/**
	 * Shared with the adapter; clearing it in onClick and notifying the adapter is how the visible
	 * rows are emptied.
	 */
	ArrayList<Tax_queryBean> queries;

	private View rootView;
	//查询按钮
	private Button searchButton;
	private TextView startDateText;
	private TextView endDateText;
	
	//日历控件
	TextView startEdit;
	TextView endEdit;
	String cachedText;
	private DatePickerDialog datePicker;
	//是否是查询开始日期
	boolean startPicking = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the first call inflates and binds; the retained instance returns the same view tree
		// afterwards.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.declare_tax_inquiry, null);
			bindViews(rootView);
		}
		// The kept root may still belong to the old container; adding a view that already has a
		// parent throws, so it is removed first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance is what lets rootView, the adapter and the queries list outlive
		// activity recreation.
		setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dialogs are bound to the activity that created them. Drop them so the next use builds
		// them for the current activity.
		datePicker = null;
		progressDialog = null;
	}

	/**
	 * Filled in setupListeners from the display metrics and read by showToast for the vertical
	 * offset.
	 */
	int screenHeight;

	private void setupListeners() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		// Made once so results survive view recreation; must exist before setupAdapter runs.
		if (queries == null) {
			queries = new ArrayList<Tax_queryBean>();
		}
		startEdit.setOnTouchListener(new DeclareTouchListener(this));
		endEdit.setOnTouchListener(new DeclareTouchReleaseListener(this));
	}

	private void bindViews(View view) {
		pullListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		listView = pullListView.getRefreshableView();
		// No pull-to-refresh here; the list changes only through search.
		pullListView.setMode(RefreshMode.DISABLED);

		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		// The layout is shared, so the two date labels are overwritten with this screen's own
		// captions.
		startDateText = (TextView) view.findViewById(R.id.start_date);
		startDateText.setText("税款所属期起：");
		
		endDateText = (TextView) view.findViewById(R.id.end_date);
		endDateText.setText("税款所属期止：");
		
		startEdit = (TextView) rootView.findViewById(R.id.edit1);
		// Prefilled from the tree list bean's SSSQ_Q and SSSQ_Z when one is set; with no bean the
		// fields stay empty and a search does nothing.
		startEdit.setText(App.getInstance().getTreeListBean() == null?"":
			App.getInstance().getTreeListBean().getSSSQ_Q());
		endEdit = (TextView) rootView.findViewById(R.id.edit2);
		endEdit.setText(App.getInstance().getTreeListBean() == null?"":
			App.getInstance().getTreeListBean().getSSSQ_Z());
		
	}

	void showDatePicker(boolean isSelectStart) {
		startPicking = isSelectStart;
		// One dialog per attachment, reused for both fields; onDetach clears it.
		if (datePicker == null) {
			datePicker = new DatePickerDialog(getActivity(), new DeclareDateSetListener(this));
		}
		datePicker.show();
	}

	private void setupAdapter() {
		// Adapter is created only once, but rebinding and notifying each time keeps the list view
		// in step with the current list.
		if (adapter == null) {
			adapter = new TaxQueryCheckoutAdapter(getActivity());
			adapter.setItems(queries);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void queryDeclarations() {

		// Returns silently when either date is empty, so no request and no loading dialog appear.
		if(startEdit.getText() == null || startEdit.getText().toString().equals("")) return;
		if(endEdit.getText() == null || endEdit.getText().toString().equals("")) return;
		
		// 请求 url
		String url = TaxServiceApi.querySbjgcxTyped(App.getInstance().getChannelId() == null ? 
				"" : App.getInstance().getChannelId(),
				AppUtil.getMetaData(getActivity(), "api_key"),
				App.getInstance().getUserBean() == null ? "" :
				App.getInstance().getUserBean().getNSRSBH(),               
				startEdit.getText().toString(),endEdit.getText().toString());
		
		GsonGetRequest<Tax_queryBeanList> request = new GsonGetRequest<Tax_queryBeanList>(url, 
				Tax_queryBeanList.class, 
				new DeclareQueryCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) { 
			// Uses the atonce_loading text; created lazily and shown before queuing so it covers
			// the request.
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(getActivity(), getResources()
						.getString(R.string.atonce_loading));
			}
			progressDialog.show();
			RequestManager.add(request, this);
		} else {
			// Offline, only a short toast is shown and the prepared request is dropped.
			Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}
	protected void showToast(String msg) {
		Toast t = new Toast(getActivity());
		// Top gravity with a y offset of four fifths of the screen height; for a 1280-pixel
		// display that is 1024 pixels down.
		t.setGravity(Gravity.TOP, 0, screenHeight * 4 / 5);
		View view = getActivity().getLayoutInflater().inflate(R.layout.toast_view,
				null);
		TextView txt = (TextView) view.findViewById(R.id.toast_title);
		txt.setText(msg);
		t.setView(view);
		t.setDuration(1000);
		t.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: setupListeners creates the queries list that setupAdapter passes to the
		// new adapter.
		setupListeners();
		setupAdapter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// Clearing before the query means stale rows vanish even if the query is skipped for a
			// missing date.
			queries.clear();
			adapter.setItems(queries);
			adapter.notifyDataSetChanged();
			queryDeclarations();
			break;
		}
	}
}
