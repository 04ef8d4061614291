/*
 * Records whether the user may book. Code "0" sets loaded and clears filterText. Any other code,
 * or a network error, clears loaded and stores the reason in filterText, which
 * BookingServiceItemClickListener toasts when a service is tapped.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ReservationBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class ReservationCallback implements ResponseListener<ReservationBean> {
	final ReservationService_Activity activity;

	ReservationCallback(final ReservationService_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if ((activity.loadingDialog != null) && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}

		activity.loaded = false;
		activity.filterText = activity.resources.getString(R.string.fail_appointment);
	}

	@Override
	public void onResponse(final ReservationBean response) {
		if ((activity.loadingDialog != null) && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		// A null response changes neither loaded nor filterText, so both keep their earlier
		// values.
		if (response != null) {
			if ((response.getCode() != null) && response.getCode().equals("0")) {
				activity.loaded = true;
				activity.filterText = "";
			} else {
				activity.loaded = false;
				// One specific server message is replaced by a fixed prompt; any other message is
				// stored as sent.
				if ("该纳税人不存在".equals(response.getMessage())) {
					activity.filterText = "请到大厅开通预约权限";
				} else {
					activity.filterText = response.getMessage();
				}
			}
		}
	}
}
