/*
 * Selects a tapped time slot only if it still has free places, counted as the scheduled count
 * minus the booked count; a full slot clears both the highlight and selectedTime.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.bean.ServiceTimeBean;

class ServiceTimeItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationServiceDetail_Activity activity;

	ServiceTimeItemClickListener(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			final int position, final long id) {
		final ServiceTimeBean time = (ServiceTimeBean) adapterView
				.getItemAtPosition(position);
		// A null or blank count is read as "0", so a slot with no scheduled count is treated as
		// full.
		String bookSchCount = "0";
		String bookedCount = "0";
		if (time.getBookSchCount() != null && !time.getBookSchCount().equals("")) {
			bookSchCount = time.getBookSchCount();
		}
		if (time.getBookedCount() != null && !time.getBookedCount().equals("")) {
			bookedCount = time.getBookedCount();
		}

		// Only a slot with free places can be chosen. For example, 10 scheduled and 10 booked
		// leaves 0, so selectedTime is cleared and the highlight is removed.
		if (Integer.parseInt(bookSchCount) - Integer.parseInt(bookedCount) > 0) {
			activity.timeAdapter.setSelectedPosition(position);
			activity.timeAdapter.notifyDataSetChanged();
			// selectedTime is reset to null by DesignatedAreaItemClickListener and
			// ServiceDateCheckedListener when the area or date changes.
			activity.selectedTime = (ServiceTimeBean) adapterView
					.getItemAtPosition(position);
		} else {
			activity.timeAdapter.setSelectedPosition(AdapterView.INVALID_POSITION);
			activity.timeAdapter.notifyDataSetChanged();
			activity.selectedTime = null;
		}
	}
}
