/*
 * Queries tax results for the current taxpayer over a tax-period range and lists them, using its
 * own adapter and the querySbjgcxTyped endpoint. The inputs default to the first and last day of
 * the previous month. Touching either input opens one shared date picker, and isStartDate selects
 * which input the chosen day fills. The search button clears dataList and runs queryTaxList inside
 * a try block; queryTaxList attaches Query2ResultCallback to the request. Because the fragment is
 * retained, onActivityCreated discards the cached date picker and rebuilds an existing loading
 * dialog for the new activity.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.DatePickerCallback;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TaxQuerySecondAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class Query2_Fragment extends Fragment implements View.OnClickListener {

	private Button searchButton;

	private PTRListView ptrListView;
	private ListView listView;

	String selectedDate;
	int screenHeight;
	private DatePickerDialog datePicker;
	/**
	 * True when the picker should fill startDateInput, false when it should fill endDateInput.
	 */
	boolean isStartDate = true;

	private View rootView;
	TaxQuerySecondAdapter adapter;
	LoadingDialog loadingDialog;

	TextView startDateInput;
	TextView endDateInput;

	private TextView startDateLabel;
	private TextView endDateLabel;
	/**
	 * Two calendars let the two defaults differ. Dates picked for either input are then written
	 * through startCalendar.
	 */
	private Calendar startCalendar = Calendar.getInstance();
	private Calendar endCalendar = Calendar.getInstance();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	ArrayList<Tax_queryBean> dataList;
	
	/**
	 * Must run after initViews, because it attaches touch listeners to the date inputs. The screen
	 * height is kept so showToast can position toasts.
	 */
	private void setupTouchListeners() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenHeight = dm.heightPixels;
		if (null == dataList) {
			dataList = new ArrayList<Tax_queryBean>();
		}
		startDateInput.setOnTouchListener(new PressStart());
		endDateInput.setOnTouchListener(new PressEnd());
	}

	private void initViews(View view) {
		// Default range: the whole previous month
		startCalendar.add(Calendar.MONTH, -1);
		startCalendar.set(Calendar.DAY_OF_MONTH,
				startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		endCalendar.add(Calendar.MONTH, -1);
		endCalendar.set(Calendar.DAY_OF_MONTH,
				endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		ptrListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		listView = (ListView) ptrListView.getRefreshableView();
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		startDateLabel = (TextView) view.findViewById(R.id.start_date);
		startDateLabel.setText("税款所属期起：");
		endDateLabel = (TextView) view.findViewById(R.id.end_date);
		endDateLabel.setText("税款所属期止：");
		startDateInput = (TextView) rootView.findViewById(R.id.edit1);
		startDateInput.setText(dateFormat.format(startCalendar.getTime()));
		endDateInput = (TextView) rootView.findViewById(R.id.edit2);
		endDateInput.setText(dateFormat.format(endCalendar.getTime()));
	}

	/*
	 *  DatePicker.
	 */
	void showDatePicker(boolean isStartDate) {
		this.isStartDate = isStartDate;
		// Built only when null; onActivityCreated resets it, so a new host activity gets a fresh
		// dialog.
		if (datePicker == null)
			datePicker = new DatePickerDialog(
					getActivity(), new DateSetListener());
		datePicker.show();
	}
	
	/*
	 * ListView adapter.
	 */
	private void setupAdapter() {
		// The adapter is created once with dataList and attached to the list view again each time
		// onActivityCreated runs.
		if (adapter == null) {
			adapter = new TaxQuerySecondAdapter(
					getActivity());
			adapter.setBeans(dataList);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/*
	 * Net request.
	 */
	private void queryTaxList() {
		
		// Returns without sending a request when either input is empty.
		if (startDateInput.getText() == null
				|| startDateInput.getText().toString().equals(""))
			return;
		if (endDateInput.getText() == null
				|| endDateInput.getText().toString().equals(""))
			return;
		
		// A missing channel id or user yields an empty string, so the URL is still built with the
		// dates as the inputs show them.
		String channelId = App.getInstance().getChannelId() == null ? ""
				: App.getInstance().getChannelId();
		String apiKey = AppUtil.getMetaData(getActivity(), "api_key");
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String nssksssqq = startDateInput.getText().toString();
		String nssksssqz = endDateInput.getText().toString();

		String url = TaxServiceApi.querySbjgcxTyped(channelId, apiKey,
				nsrsbh, nssksssqq, nssksssqz);
		GsonGetRequest<Tax_queryBeanList> queryRequest = new GsonGetRequest<Tax_queryBeanList>(
				url, Tax_queryBeanList.class,
				new Query2ResultCallback(this));
		if (NetworkUtil
				.isNetworkAvailable(getActivity())) {
			// Created on the first query. onActivityCreated replaces an existing one when the host
			// activity changes.
			if(null == loadingDialog){
				loadingDialog = new LoadingDialog(getActivity(), getResources()
						.getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			RequestManager.add(queryRequest, this);
		} else {
			Toast.makeText(getActivity(), R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
		}
	}

	protected void showToast(String content) {
		Toast toast = new Toast(getActivity());
		// Placed four fifths of the screen height below the top; a 2000-pixel screen gives an
		// offset of 1600.
		toast.setGravity(Gravity.TOP, 0, screenHeight * 4 / 5);
		View toastView = getActivity().getLayoutInflater().inflate(
				R.layout.toast_view, null);
		TextView message = (TextView) toastView
				.findViewById(R.id.toast_title);
		message.setText(content);
		toast.setView(toastView);
		toast.setDuration(1000);
		toast.show();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Dropping the picker makes showDatePicker build a new one on the current activity. A
		// loading dialog is rebuilt here only if one already existed; otherwise queryTaxList
		// creates it on first use.
		datePicker = null;
		if (loadingDialog != null)
			loadingDialog = new LoadingDialog(getActivity(), getResources()
					.getString(R.string.atonce_loading));
		setupTouchListeners();
		setupAdapter();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			
			// Clearing first means the old rows disappear even when the query returns early or
			// throws.
			dataList.clear();
			adapter.setBeans(dataList);
			adapter.notifyDataSetChanged();

			// An exception while building or queuing the request is logged and reported. The list
			// then stays empty.
			try {
				queryTaxList();
			} catch (Exception e) {
				// Request errors are logged and reported.
				Log.e("Query2_Fragment", "Tax query failed", e);
				Toast.makeText(getActivity(), R.string.data_fail, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the cached view, both calendars and dataList across
		// configuration changes.
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates and initialises only once, so the default dates are computed once per fragment
		// instance. The view is removed from its old parent before it is reused.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.declare_tax_inquiry, null);
			initViews(rootView);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	class DateSetListener implements DatePickerCallback {
		@Override
		public void onDateSet(int year, int monthOfYear,
				int dayOfMonth) {
			// The picked day is written into startCalendar whichever input is active. Calendar.set
			// takes a zero-based month. The result is formatted as yyyy-MM-dd and placed in the
			// input that isStartDate selects.
			startCalendar.set(year, monthOfYear, dayOfMonth);
			String date = dateFormat.format(startCalendar.getTime());
			if (isStartDate)
				startDateInput.setText(date);
			else
				endDateInput.setText(date);
		}
	}

	class PressStart implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
			// Opens the picker on touch-down and consumes that event by returning true; any other
			// action returns false.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				showDatePicker(true);
				ret = true;
			}
			return ret;
		}
	}

	class PressEnd implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				showDatePicker(false);
				ret = true;
			}
			return ret;
		}
	}
	
}
