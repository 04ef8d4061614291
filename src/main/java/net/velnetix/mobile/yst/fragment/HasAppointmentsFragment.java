/*
 * Lists the user's booked service reservations in a pull-to-refresh view, loading one page of up
 * to pageSize entries per request. The fragment is retained and inflates its list layout once. On
 * activity creation it makes the shared reservations list, binds the adapter to it, registers a
 * refresh listener holding this fragment, and sends the first request. Responses go to a
 * HasAppointmentsHistoryCallback; a HasAppointmentsHandler owned by the fragment has its pending
 * work cleared in onDestroy.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.ServiceHistoryAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;

public class HasAppointmentsFragment extends Fragment implements
		View.OnClickListener {
	private ListView listView;
	
	ServiceHistoryAdapter adapter;
	
	/**
	 * pageNumber and pageSize go into each request URL; pageNumber is read at call time, so it
	 * must be set before requestReservations runs to fetch another page.
	 */
	int pageIndex = 1;
	int pageNumber = 1;
	private int pageSize = 10;
	
	ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation> reservations;
	
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated and bound once; later view creations on the retained instance return the same
		// tree.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.nptr_listview, null);
			bindViews(rootView);
		}
		// Detach from any previous container first, since adding a view that already has a parent
		// throws.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
	
	@Override
	public void onDestroy() {
		// A null token removes every pending callback and message, so none run after the fragment
		// is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void setupData() {
		// Created only if absent so a retained instance keeps loaded rows; setupList needs it
		// non-null.
		if (reservations == null) {
			reservations = new ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation>();
			
		}
		
	}
	
	PTRListView pullListView;
	
	private void bindViews(View view) {
		pullListView = (PTRListView) rootView.findViewById(R.id.ptr_listview);
		listView = pullListView.getRefreshableView();
		// Pull gestures are enabled at both ends and handled by the listener set in setupList.
		pullListView.setMode(RefreshMode.BOTH);
	}
	
	private void setupList() {
		if (adapter == null) {
			adapter = new ServiceHistoryAdapter(getActivity());
			adapter.setReservations(reservations);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		pullListView.setOnRefreshListener(new HasAppointmentsRefreshListener(this));
	}
	
	final void requestReservations() {
		// Missing channel id or user bean become empty strings in the URL.
		String url = TaxServiceApi.queryAllYyjlBookedByNsr(App.getInstance().getChannelId()==null?
				"":App.getInstance().getChannelId(),
				AppUtil.getMetaData(getActivity(), "api_key"),
				App.getInstance().getUserBean()==null?"":
					App.getInstance().getUserBean().getNSRSBH(),
					pageNumber,pageSize);
		GsonGetRequest<ServiceHistoryBean> request = new GsonGetRequest<ServiceHistoryBean>(url, 
				ServiceHistoryBean.class, 
				new HasAppointmentsHistoryCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			RequestManager.add(request, this);
		} else {
			// Offline, the toast is shown and onRefreshComplete ends any pull indicator that
			// triggered this call.
			Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
			pullListView.onRefreshComplete();
		}
		
	}
	
	protected Handler handler = new HasAppointmentsHandler(this);
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupData();
		setupList();
		// Any exception thrown while building or queuing the first request is swallowed, so the
		// screen still appears with an empty list.
		try {
			requestReservations();	
			
		} catch (Exception e) {
			
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// Only empties the list and refreshes the adapter; no new request is sent here.
			reservations.clear();
			adapter.setReservations(reservations);
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
}
