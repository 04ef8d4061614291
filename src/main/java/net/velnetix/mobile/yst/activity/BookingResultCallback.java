/*
 * Handles the result of submitting a booking. Code "0" finishes the detail screen, and the
 * server's message is toasted whatever the code. A null response or a network error shows a fixed
 * booking-failed toast, and the loading dialog is cancelled on every path.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BookingResulteBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class BookingResultCallback implements ResponseListener<BookingResulteBean> {
	final ReservationServiceDetail_Activity activity;

	BookingResultCallback(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.cancel();
		MessageToast.showToast(activity.getApplication(), "预约失败，请重新预约!");
	}

	@Override
	public void onResponse(final BookingResulteBean response) {
		if (response != null) {
			if (response.getCode().equals("0")) {
				activity.finish();
			}
			// The toast uses the application context, so it is still shown after finish() closes
			// the activity.
			MessageToast.showToast(activity.getApplication(),
					response.getMessage());
		} else {
			MessageToast.showToast(activity.getApplication(), "预约失败，请重新预约!");
		}

		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
