/*
 * Shows deduction results for a chosen date range in a list, fetched from the tax service when the
 * search button is tapped. The root view is inflated once and kept, because the fragment is
 * retained across activity recreation. onActivityCreated wires the date-field touch listeners,
 * then binds the adapter to the shared deductions list. A search empties that list, refreshes the
 * adapter and sends one GET request built from the channel id, the api_key metadata, the user's
 * NSRSBH and both dates, with a loading dialog shown while it runs. The response goes to a
 * DebitTaxListCallback that holds this fragment.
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
import net.velnetix.mobile.yst.adapter.TaxDeductionAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Tax_deductionBean;
import net.velnetix.mobile.yst.bean.Tax_deductionBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class DebitinquiryFragment extends Fragment implements View.OnClickListener {
	private PTRListView pullListView;
	private ListView listView;
	
	TaxDeductionAdapter adapter;
	LoadingDialog progressDialog;

	/**
	 * Same list object the adapter displays, so clearing it and notifying the adapter empties the
	 * visible list without replacing the adapter.
	 */
	ArrayList<Tax_deductionBean> deductions;
	
	private View rootView;
	

	//查询按钮
	private Button searchButton;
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
		// Inflate and bind only on the first call; later calls on the retained instance reuse the
		// same views, keeping any dates already shown.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.declare_tax_inquiry, null);
			bindViews(rootView);
		}
		// A reused root can still be attached to the previous container, and Android throws when a
		// view that already has a parent is added again, so detach it first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this object and its fields (root view, adapter, list) alive across configuration
		// changes, which the reuse in onCreateView relies on.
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
	 * Display height in pixels, measured in setupListeners and used only to place the custom
	 * toast.
	 */
	int screenHeight;
	
	private void setupListeners() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		// Created only once so a retained instance keeps earlier results; setupAdapter needs this
		// list to be non-null.
		if (deductions == null) {
			deductions = new ArrayList<Tax_deductionBean>();
		}
		startEdit.setOnTouchListener(new DebitTouchListener(this));
		endEdit.setOnTouchListener(new DebitTouchReleaseListener(this));
	}

	private void bindViews(View view) {
		pullListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		listView = pullListView.getRefreshableView();
		// Pull-to-refresh is turned off; rows only come from an explicit search.
		pullListView.setMode(RefreshMode.DISABLED);
		
		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		startEdit = (TextView) rootView.findViewById(R.id.edit1);

		// Both fields are prefilled from the app-wide tree list bean's SSSQ_Q and SSSQ_Z, or left
		// empty when no bean is set, in which case a search returns without sending anything.
		startEdit.setText(App.getInstance().getTreeListBean() == null?"":
			App.getInstance().getTreeListBean().getSSSQ_Q());
		endEdit = (TextView) rootView.findViewById(R.id.edit2);
		endEdit.setText(App.getInstance().getTreeListBean() == null?"":
			App.getInstance().getTreeListBean().getSSSQ_Z());
	}

	void showDatePicker(boolean isSelectStart) {
		startPicking = isSelectStart;
		// Built lazily for the current activity and reused for both fields.
		if (datePicker == null) {
			datePicker = new DatePickerDialog(getActivity(), new DebitDateSetListener(this));
		}
		datePicker.show();
	}

	private void setupAdapter() {
		// The adapter is made once; setAdapter still runs each time so the list view is always
		// bound to it.
		if (adapter == null) {
			adapter = new TaxDeductionAdapter(getActivity());
			adapter.setItems(deductions);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void queryDeductions() {

		// Both dates are required; if either is empty the method returns with no message to the
		// user.
		if(startEdit.getText() == null || startEdit.getText().toString().equals("")) return;
		if(endEdit.getText() == null || endEdit.getText().toString().equals("")) return;
		// A missing channel id or user bean is sent as an empty string rather than null.
		String url = TaxServiceApi.queryKkjgcx(App.getInstance().getChannelId()==null?
				"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(getActivity(), "api_key"), 
				App.getInstance().getUserBean()==null?"":App.getInstance().getUserBean().getNSRSBH(), 
				startEdit.getText().toString(),endEdit.getText().toString());
	   GsonGetRequest<Tax_deductionBeanList> request = new GsonGetRequest<Tax_deductionBeanList>(url, 
				Tax_deductionBeanList.class, 
				new DebitTaxListCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			
			// The loading dialog is created once per attachment and shown before the request is
			// queued so it covers the whole wait.
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(getActivity(), getResources()
						.getString(R.string.atonce_connect));
			}
			progressDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	
	}
	protected void showToast(String msg) {
		Toast t = new Toast(getActivity());
		// Pins the toast to the top, pushed down by four fifths of the screen height; on a
		// 1920-pixel-tall display the y offset is 1920 * 4 / 5 = 1536.
		t.setGravity(Gravity.TOP, 0, screenHeight * 4 / 5);
		View view = getActivity().getLayoutInflater().inflate(R.layout.toast_view, null);
		TextView txt = (TextView) view.findViewById(R.id.toast_title);
		txt.setText(msg);
		t.setView(view);
		t.setDuration(1000);
		t.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setupListeners must run first: it creates the deductions list that setupAdapter hands to
		// a new adapter.
		setupListeners();
		setupAdapter();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// Old rows are cleared before querying, so they disappear even when the query returns
			// early for an empty date.
			deductions.clear();
			adapter.setItems(deductions);
			adapter.notifyDataSetChanged();
			queryDeductions();
			break;
		}
	}
}
