/*
 * Shows the user's booked service reservation and lets them cancel it. Once the activity is
 * created, requestHistory asks for the first page of ten history entries and passes
 * ServiceHistoryCallback to the request, with a loading dialog on screen. cancelReservation sends
 * a cancel request keyed by the session id of the reservation field. The cancel button only opens
 * a confirmation dialog, and NoAppointmentsActionListener receives that choice. The fragment is
 * retained across configuration changes, so its inflated view and fields outlive the activity, and
 * the loading dialog is dropped on detach.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ServiceCancelBean;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean.HistoryReservationList.HistoryReservation;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DialogUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class NoAppointmentsFragment extends Fragment implements View.OnClickListener {

	private Button btnOut;
	
	TextView serviceDate;
	TextView serviceTime;
	TextView serviceBusiness;
	TextView changeTitle;
	TextView serviceStatus;
	TextView serviceAddress;
	TextView serviceNsrbm;
	TextView ticketsPassword;
	TextView ticketsStatus;
	
	LinearLayout serviceLayout;
	
	private View rootView;
	LoadingDialog loadingDialog;
	/**
	 * Reservation whose session id the cancel request sends; while it is null, the request carries
	 * an empty session id.
	 */
	HistoryReservation reservation = null;
	


	/**
	 * Maps a status code to display text. "0" to "3" each select a string resource, so "2" gives
	 * R.string.service_chenl. Null becomes the empty string, and any other code is returned
	 * unchanged, so "7" shows as "7". Needs an attached activity for the resource lookup.
	 */
	String translateStatus(String status) {
		if (status == null)
			status = "";
		else if (status.equals("0"))
			status = getActivity().getResources().getString(R.string.no_tickets);
		else if (status.equals("1"))
			status = getActivity().getResources().getString(R.string.yes_tickets);
		else if (status.equals("2"))
			status = getActivity().getResources().getString(R.string.service_chenl);
		else if (status.equals("3"))
			status = getActivity().getResources().getString(R.string.done_it);
		return status;
	}
	
	/**
	 * Called from onActivityCreated. The catch covers exceptions thrown while requestHistory does
	 * its lookups and builds or queues the request, and turns them into a log entry and a toast
	 * instead of a crash.
	 */
	private void loadHistorySafely() {
		
		try {
			requestHistory();
		} catch (Exception e) {
			// Request errors are logged and reported.
			Log.e("NoAppointmentsFragment", "History request failed", e);
			Toast.makeText(getActivity(), R.string.data_fail, Toast.LENGTH_SHORT).show();
		}
	}
	

	/**
	 * onCreateView calls this only when the root view is first inflated. It binds the cancel
	 * button to onClick and caches each detail view in a field.
	 */
	private void initViews(View view) {
		btnOut = (Button)view.findViewById(R.id.btn_out);
		btnOut.setOnClickListener(this);
		
		changeTitle = (TextView)view.findViewById(R.id.change_title);
		serviceAddress = (TextView)view.findViewById(R.id.service_address);
		serviceDate = (TextView)view.findViewById(R.id.service_date);
		serviceBusiness = (TextView)view.findViewById(R.id.service_business);
		serviceTime = (TextView) view.findViewById(R.id.service_time);
		serviceStatus = (TextView)view.findViewById(R.id.service_status);
		serviceNsrbm = (TextView)view.findViewById(R.id.service_nsrbm);
		ticketsPassword = (TextView)view.findViewById(R.id.tickets_password);
		ticketsStatus = (TextView)view.findViewById(R.id.tickets_status);
		serviceLayout = (LinearLayout)view.findViewById(R.id.service_layout);
	}

	/*
	 * Net Request.
	 */
	private void requestHistory() {

		// A missing channel id or user falls back to an empty string, so the URL is still built.
		// The request always asks for page 1 with 10 entries.
		String channelId = App.getInstance().getChannelId() == null ? "" : App
				.getInstance().getChannelId();
		String apiKey = AppUtil.getMetaData(getActivity(), "api_key");
		String nsrsbm = App.getInstance().getUserBean() == null ? "" : App
				.getInstance().getUserBean().getNSRSBH();
		int pageIndex = 1;
		int pageSize = 10;
		String url = TaxServiceApi.queryAllYyjlBookedByNsr(channelId, apiKey,
				nsrsbm, pageIndex, pageSize);
		GsonGetRequest<ServiceHistoryBean> historyRequest = new GsonGetRequest<ServiceHistoryBean>(
				url, ServiceHistoryBean.class,
				new ServiceHistoryCallback(this));
		// Without a network the request is never queued and no dialog appears; only a toast is
		// shown.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			// The loading dialog is created on first use and reused by later requests of the same activity.
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(getActivity(),
						getResources().getString(R.string.yst_loading));
			loadingDialog.show();
			RequestManager.add(historyRequest, this);
		} else if (this != null) {
			Toast.makeText(getActivity(), R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the cancel URL from the channel id, API key and the reservation's session id, and
	 * queues it with ServiceCancelCallback attached. Unlike requestHistory, it shows no loading
	 * dialog. With no network it shows a toast and sends nothing.
	 */
	final void cancelReservation() {
		String channelId = App.getInstance().getChannelId() == null ? "" : App
				.getInstance().getChannelId();
		String apiKey = AppUtil.getMetaData(getActivity(), "api_key");
		String sessionId = reservation == null ? "" : reservation.getSessionId();
		String url = TaxServiceApi.cancelYyjlBooked(channelId, apiKey,sessionId);
		GsonGetRequest<ServiceCancelBean> cancelRequest = new GsonGetRequest<ServiceCancelBean>(
				url, ServiceCancelBean.class,
				new ServiceCancelCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			RequestManager.add(cancelRequest, this);
		} else{
			Toast.makeText(getActivity(), R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
	}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadHistorySafely();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_out:			
			// Cancellation goes through NoAppointmentsActionListener, so it happens only after the
			// user confirms.
			DialogUtil.showConfirmDialog(getActivity(),
					getActivity().getResources().getString(R.string.isChenl_service),getActivity().getResources().getString(R.string.tips_service),new NoAppointmentsActionListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Retaining the instance keeps rootView, loadingDialog and reservation across
		// configuration changes, which is why onCreateView reuses the cached view.
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only once. The retained view is detached from its old parent before it is
		// returned, because a View that already has a parent cannot be added to a new container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_service_history, null);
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

	@Override
	public void onDetach() {
		super.onDetach();
		// The dialog belongs to the activity being left, so a new one is built for the next.
		loadingDialog = null;
	}
}
