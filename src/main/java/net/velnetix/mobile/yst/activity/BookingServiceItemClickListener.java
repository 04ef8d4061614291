/*
 * Opens the service detail screen for a tapped booking service only while the activity's loaded
 * flag is true; otherwise the activity's filterText is toasted.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.widget.MessageToast;

class BookingServiceItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationService_Activity activity;

	BookingServiceItemClickListener(final ReservationService_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
                            final int position, final long id) {
		// loaded and filterText are set by ReservationCallback from the result of the
		// reservation-permission request.
		if (activity.loaded) {
			final BookingServiceBean bookingService = (BookingServiceBean) adapterView.getItemAtPosition(position);
			final Intent intent = new Intent();
			intent.putExtra("bookingService", bookingService);
			// The detail screen always gets an nsrsbh extra, and a null taxpayerId is sent as an
			// empty string instead.
			intent.putExtra("nsrsbh", activity.taxpayerId == null ? "" : activity.taxpayerId);
			intent.setClass(activity, ReservationServiceDetail_Activity.class);
			activity.startActivity(intent);
		} else {
			MessageToast.showToast(activity.getApplication(),
					activity.filterText);
		}
	}
}
