/*
 * Network callback for the booking service list. A response replaces the activity's services and
 * the adapter's contents, and an error toasts a request failure. Both paths end the
 * pull-to-refresh and cancel the loading dialog if one exists.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.bean.BookingServiceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class BookingServiceListCallback implements ResponseListener<BookingServiceBeanList> {
	final ReservationService_Activity activity;

	BookingServiceListCallback(final ReservationService_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
		activity.pullRefreshList.onRefreshComplete();
		MessageToast.showToast(activity.getApplication(),
				activity.resources.getString(R.string.yst_error_request));
	}

	@Override
	public void onResponse(final BookingServiceBeanList response) {
		// Clearing first means each response fully replaces the list, so a null or empty result
		// leaves it empty and shows the no-data view.
		activity.bookingServices.clear();
		final ArrayList<BookingServiceBean> items = response.getData();
		if ((items != null) && (items.size() > 0)) {
			activity.bookingServices.addAll(items);
			activity.bookingServiceAdapter.setServices(activity.bookingServices);
			activity.hideNoData();
		} else {
			if (activity.bookingServices.size() < 1) {
				activity.showNoData();
			}
		}
		// notifyDataSetChanged runs on both branches, so the list redraws even when it has just
		// been emptied.
		activity.bookingServiceAdapter.notifyDataSetChanged();

		activity.pullRefreshList.onRefreshComplete();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
