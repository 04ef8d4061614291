/*
 * Applies a booking list reply to the navigation screen. Page 1 replaces the list and later pages
 * append to it, while an error shows the empty view. Both paths end the pull-to-refresh and close
 * the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.bean.BookingServiceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class BookingCallback implements ResponseListener<BookingServiceBeanList> {

	final TaxnavigationActivity activity;
	
	BookingCallback(TaxnavigationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(VolleyError error) {
		
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
		activity.listView.onRefreshComplete();
		activity.showEmpty();
	}

	@Override
	public void onResponse(BookingServiceBeanList response) {
		// Recording the requested page as loaded lets the next pull from end ask for firstPage +
		// 1, even when this page came back empty.
		activity.firstPage = activity.currentPage;
		if (activity.currentPage == 1) {
			activity.bookingList.clear();
		}
		if (response != null) {
			ArrayList<BookingServiceBean> list = response.getData();
			if (list != null && list.size() > 0) {
				activity.bookingList.addAll(list);
				activity.adapter.setBeans(activity.bookingList);
				activity.showList();
			} else if (activity.bookingList.size() < 1) {
				activity.showEmpty();
			}
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
