/*
 * Maps the three day radio buttons to entries 0, 1 and 2 of the working-day list. Each choice
 * clears the picked time and sets dateIndex and bookingDate from that entry when it exists. It
 * then reloads the time slots.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.RadioGroup;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceDateBean;

class ServiceDateCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ReservationServiceDetail_Activity activity;

	ServiceDateCheckedListener(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.rToDay: {
				// dateIndex falls back to "0" when the list is too short, and bookingDate keeps
				// its previous value, so loadTimes still runs with that default.
				activity.dateIndex = "0";
				activity.selectedTime = null;
				if (activity.timeAdapter != null) {
					activity.timeAdapter.setSelectedPosition(-1);
				}

				if (activity.allServiceDates != null) {
					if (activity.allServiceDates.size() > 0) {
						activity.dateIndex = ((ServiceDateBean) activity.allServiceDates
								.get(0)).getSchDateId();
						activity.bookingDate = ((ServiceDateBean) activity.allServiceDates
								.get(0)).getDateValue();
					}

					// In this case only, loadTimes runs only when allServiceDates is non-null; the
					// other two buttons call it either way.
					try {
						activity.loadTimes();
					} catch (Exception e) {
					}
				}
			}
			break;
			case R.id.rNextDay: {
				activity.dateIndex = "0";
				activity.selectedTime = null;
				if (activity.timeAdapter != null) {
					activity.timeAdapter.setSelectedPosition(-1);
				}

				if (activity.allServiceDates != null) {
					// For example, with two working days, entry 1 exists and is used here, but the
					// third button's entry 2 does not.
					if (activity.allServiceDates.size() > 1) {
						activity.dateIndex = ((ServiceDateBean) activity.allServiceDates
								.get(1)).getSchDateId();
						activity.bookingDate = ((ServiceDateBean) activity.allServiceDates
								.get(1)).getDateValue();
					}
				}

				// Any exception from loadTimes is discarded, so the radio change still completes.
				try {
					activity.loadTimes();
				} catch (Exception e) {
				}
			}
			break;
			case R.id.rNafterDay: {
				activity.dateIndex = "0";
				activity.selectedTime = null;
				if (activity.timeAdapter != null) {
					activity.timeAdapter.setSelectedPosition(-1);
				}

				if (activity.allServiceDates != null) {
					if (activity.allServiceDates.size() > 2) {
						activity.dateIndex = ((ServiceDateBean) activity.allServiceDates
								.get(2)).getSchDateId();
						activity.bookingDate = ((ServiceDateBean) activity.allServiceDates
								.get(2)).getDateValue();
					}
				}

				try {
					activity.loadTimes();
				} catch (Exception e) {
				}
			}
			break;
			default:
				break;
		}
	}
}
