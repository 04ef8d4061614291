/*
 * Shows service history records in a pull-to-refresh list, requesting one page of up to pageSize
 * entries at a time from the same booked-reservations query. The retained fragment inflates its
 * list layout once and reuses it. When the activity is created it makes the shared records list,
 * binds the adapter to it, registers a refresh listener holding this fragment and issues the first
 * request. Responses reach a HasDoneHistoryCallback, and pending work on the fragment's
 * HasDoneHandler is cleared in onDestroy.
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

public class HasDoneFragment extends Fragment implements
		View.OnClickListener {
	private ListView listView;
	
	ServiceHistoryAdapter adapter;
	
	int pageIndex = 1;
	
	/**
	 * Same list instance the adapter shows; clearing it and notifying the adapter empties the
	 * view.
	 */
	ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation> records;
	
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the first call inflates; the retained instance hands back the same view tree later.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.nptr_listview, null);
			bindViews(rootView);
		}
		// The reused root may still sit in an old container, and re-adding a view with a parent
		// throws, so it is detached first.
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
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void setupData() {
		// Created once so rows survive view recreation; setupList requires it to exist.
		if (records == null) {
			records = new ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation>();
			
		}
		
	}
	
	PTRListView pullListView;
	
	private void bindViews(View view) {
		pullListView = (PTRListView) rootView.findViewById(R.id.ptr_listview);
		listView = pullListView.getRefreshableView();
		// Both pull directions are enabled; the listener registered in setupList reacts to them.
		pullListView.setMode(RefreshMode.BOTH);
	}
	
	private void setupList() {
		if (adapter == null) {
			adapter = new ServiceHistoryAdapter(getActivity());
			adapter.setReservations(records);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		pullListView.setOnRefreshListener(new HasDoneRefreshListener(this));
	}
	
	/**
	 * Both values are placed into each request URL; pageNumber is read when requestRecords runs,
	 * so change it before calling to load a different page.
	 */
	int pageNumber = 1;
	private int pageSize = 10;
	
	final void requestRecords() {
		// A null channel id or missing user bean is sent as an empty string.
		String url = TaxServiceApi.queryAllYyjlBookedByNsr(App.getInstance().getChannelId()==null?"":
			App.getInstance().getChannelId(),
			AppUtil.getMetaData(getActivity(), "api_key"),
			App.getInstance().getUserBean()==null?"":App.getInstance().getUserBean().getNSRSBH(),
			pageNumber ,pageSize);
		
		GsonGetRequest<ServiceHistoryBean> request = new GsonGetRequest<ServiceHistoryBean>(url, 
				ServiceHistoryBean.class, 
				new HasDoneHistoryCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			RequestManager.add(request, this);
		} else {
			// Without a network the toast is shown and onRefreshComplete stops any active pull
			// indicator.
			Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
			pullListView.onRefreshComplete();
		}
		
	}
	
	/**
	 * Created with the fragment so onDestroy can clear everything it has queued.
	 */
	protected Handler handler = new HasDoneHandler(this);
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupData();
		setupList();
		// Exceptions thrown while building or queuing the first request are swallowed, leaving the
		// list empty but the screen usable.
		try {
			requestRecords();	
			
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// Empties the list and refreshes the adapter without sending a new request.
			records.clear();
			adapter.setReservations(records);
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
}
