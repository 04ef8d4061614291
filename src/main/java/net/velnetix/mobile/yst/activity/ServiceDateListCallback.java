/*
 * Receives the schedule dates for the detail screen and keeps only working days. It labels up to
 * three radio buttons with their month and day, makes the first working day the booking date, and
 * loads its time slots. With no data or no working day, it toasts a date failure and cancels the
 * loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceDateBean;
import net.velnetix.mobile.yst.bean.ServiceDateBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class ServiceDateListCallback implements
		ResponseListener<ServiceDateBeanList> {
	final ReservationServiceDetail_Activity activity;

	ServiceDateListCallback(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(final ServiceDateBeanList response) {
		activity.serviceDates = response.getData();
		if ((activity.serviceDates != null) && (activity.serviceDates.size() > 0)) {
			// A new list is built on each response, so working days from an earlier response never
			// remain; only entries whose isWorkday is exactly "1" are kept, and null is skipped.
			activity.allServiceDates = new ArrayList<ServiceDateBean>();
			for (final ServiceDateBean date : activity.serviceDates) {
				if (date.getIsWorkday() != null
						&& date.getIsWorkday().equals("1")) {
					activity.allServiceDates.add(date);
				}
			}

			if (activity.allServiceDates.size() == 0) {
				MessageToast
						.showToast(
								activity.getApplication(),
								activity.resources
										.getString(R.string.yst_appointment_date_failed));
				if ((activity.loadingDialog != null)
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				// Returning here skips loadTimes, so no time slots are requested when the range
				// has no working day.
				return;
			}
			activity.dateIndex = ((ServiceDateBean) activity.allServiceDates.get(0))
					.getSchDateId();
			activity.bookingDate = ((ServiceDateBean) activity.allServiceDates.get(0))
					.getDateValue();

			// Each label is month, then 月, then day, then 日; for example, calMonth 5 and calDate
			// 12 give 5月12日.
			activity.todayRadio.setText(((ServiceDateBean) activity.allServiceDates.get(0))
					.getCalMonth()
					+ "月"
					+ ((ServiceDateBean) activity.allServiceDates.get(0)).getCalDate() + "日");

			// Buttons beyond the number of working days keep whatever text they had before.
			if (activity.allServiceDates.size() > 1) {
				activity.nextDayRadio.setText(((ServiceDateBean) activity.allServiceDates.get(1))
						.getCalMonth()
						+ "月"
						+ ((ServiceDateBean) activity.allServiceDates.get(1)).getCalDate() + "日");
			}

			if (activity.allServiceDates.size() > 2) {
				activity.afterTomorrowRadio.setText(((ServiceDateBean) activity.allServiceDates
						.get(2)).getCalMonth()
						+ "月"
						+ ((ServiceDateBean) activity.allServiceDates.get(2)).getCalDate() + "日");
			}

			// The loading dialog is not cancelled on this path.
			try {
				activity.loadTimes();
			} catch (Exception e) {
			}
		} else {
			MessageToast
					.showToast(
							activity.getApplication(),
							activity.resources
									.getString(R.string.yst_appointment_date_failed));

			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
}
