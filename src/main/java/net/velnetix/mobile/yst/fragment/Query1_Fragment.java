/*
 * Queries declaration results for the current taxpayer over a date range and lists them. Two text
 * views hold the start and end dates in yyyy-MM-dd form. Touching either opens one shared date
 * picker, and isStartDate records which view the picked day fills. The search button clears
 * dataList, and queryTaxList then sends both dates to the server with Query1ResultCallback
 * attached. The date picker and the loading dialog are cached together with the activity they were
 * built for, and are rebuilt when the retained fragment moves to a new activity.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.DatePickerCallback;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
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
import net.velnetix.mobile.yst.adapter.TaxQueryAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class Query1_Fragment extends Fragment implements View.OnClickListener {

	private Button searchButton;

	private PTRListView ptrListView;
	private ListView listView;

	 String selectedDate;
	 int screenHeight;
	private DatePickerDialog datePicker;
	/**
	 * The activity each cached dialog was built with. A mismatch with getActivity() triggers a
	 * rebuild, so neither dialog is shown through an activity other than the current host.
	 */
	private Activity datePickerOwner;
	private Activity loadingDialogOwner;
	/**
	 * True when the picker should fill startDateInput, false when it should fill endDateInput.
	 */
	boolean isStartDate = true;

	private View rootView;
	TaxQueryAdapter adapter;
	LoadingDialog loadingDialog;
	
	TextView startDateInput;
	TextView endDateInput;

	private TextView startDateLabel;
	private TextView endDateLabel;
	/**
	 * Holds the default start date and then every picked date; DateSetListener overwrites it each
	 * time.
	 */
	private Calendar calendar = Calendar.getInstance();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	ArrayList<Tax_queryBean> dataList;
	
	/**
	 * Must run after initViews, since it attaches listeners to the date inputs. The screen height
	 * it stores is used by showToast to place the toast.
	 */
	private void setupTouchListeners() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenHeight = dm.heightPixels;
		if (null == dataList) {
			dataList = new ArrayList<Tax_queryBean>();
		}
		//点击起始日期
		startDateInput.setOnTouchListener(new PressStart());
		//点击结束日期
		endDateInput.setOnTouchListener(new PressEnd());
	}

	private void initViews(View view) {
		//默认起始日期为当前月的第一天
		calendar.add(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		ptrListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		listView = (ListView) ptrListView.getRefreshableView();
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		
		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		startDateLabel = (TextView) view.findViewById(R.id.start_date);
		startDateLabel.setText("申报日期起：");
		endDateLabel = (TextView) view.findViewById(R.id.end_date);
		endDateLabel.setText("申报日期止：");
		// rootView and view are the same object here, because onCreateView assigns rootView before
		// calling this method.
		startDateInput = (TextView) rootView.findViewById(R.id.edit1);
		startDateInput.setText(dateFormat.format(calendar.getTime()));
		endDateInput = (TextView) rootView.findViewById(R.id.edit2);
		endDateInput.setText(dateFormat.format(Calendar.getInstance().getTime()));
	}

	/*
	 *  DatePicker.
	 */
	void showDatePicker(boolean isStartDate) {
		// Records which input the single shared picker will fill. The dialog is built on first use
		// and reused while the same activity hosts this fragment.
		this.isStartDate = isStartDate;
		if (datePicker == null || datePickerOwner != getActivity()) {
			datePickerOwner = getActivity();
			datePicker = new DatePickerDialog(
					getActivity(), new DateSetListener());
		}
		datePicker.show();
	}
	
	/*
	 * ListView adapter.
	 */
	private void setupAdapter() {
		// The adapter is created once and given dataList. It is attached to the list view again
		// each time onActivityCreated runs.
		if (adapter == null) {
			adapter = new TaxQueryAdapter(
					getActivity());
			adapter.setBeans(dataList);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns without a request when either date is empty. The channel id and user fall back to
	 * empty strings, and both dates are sent exactly as the inputs show them.
	 */
	private void queryTaxList() {
		if (startDateInput.getText() == null
				|| startDateInput.getText().toString().equals(""))
			return;
		if (endDateInput.getText() == null
				|| endDateInput.getText().toString().equals(""))
			return;
		String channelId = App.getInstance().getChannelId() == null ? ""
				: App.getInstance().getChannelId();
		String apiKey = AppUtil.getMetaData(getActivity(), "api_key");
		String nsrsbh = App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getNSRSBH();
		String nstsqsrq = startDateInput.getText().toString();
		String nstszzrq = endDateInput.getText().toString();

		String url = TaxServiceApi.querySbjgcx(channelId, apiKey,
				nsrsbh, nstsqsrq, nstszzrq);
		GsonGetRequest<Tax_queryBeanList> queryRequest = new GsonGetRequest<Tax_queryBeanList>(
				url, Tax_queryBeanList.class,
				new Query1ResultCallback(this));
		if (NetworkUtil
				.isNetworkAvailable(getActivity())) {
			// Rebuilds the loading dialog when there is none or when it belongs to an earlier
			// activity.
			if(null == loadingDialog || loadingDialogOwner != getActivity()){
				loadingDialogOwner = getActivity();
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

	/**
	 * 根据内容显示Toast
	 * 
	 * @param content
	 */
	protected void showToast(String content) {
		Toast toast = new Toast(getActivity());
		// The vertical offset from the top is four fifths of the screen height; on a 1920-pixel
		// screen the toast sits 1536 pixels down.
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
		setupTouchListeners();
		setupAdapter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:

			// The old rows are cleared before the query runs, so they are gone even if
			// queryTaxList returns early for an empty date or a missing network.
			dataList.clear();
			adapter.setBeans(dataList);
			adapter.notifyDataSetChanged();

			queryTaxList();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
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
			// Calendar.set takes a zero-based month, so the callback's month goes through
			// unchanged. The result is formatted as yyyy-MM-dd and put into the input that
			// isStartDate selects.
			calendar.set(year, monthOfYear, dayOfMonth);
			String date = dateFormat.format(calendar.getTime());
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
			// Opens the picker on the first touch-down and consumes that event by returning true;
			// any other action returns false.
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
