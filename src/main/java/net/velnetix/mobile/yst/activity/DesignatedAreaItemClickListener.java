/*
 * When a designated area is tapped, the handler marks it as selected and resets the chosen date
 * and time. It then takes the area's ticket item id and reloads the dates for it.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.bean.DesignatedAreaBean;

class DesignatedAreaItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationServiceDetail_Activity activity;

	DesignatedAreaItemClickListener(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			final int position, final long id) {
		activity.areaAdapter.setSelected(position);
		activity.areaAdapter.notifyDataSetChanged();

		// Date and time picks belong to the previously selected area, so they are reset before new
		// dates arrive; -1 removes the time highlight.
		activity.dateIndex = "0";
		activity.selectedTime = null;
		if (activity.timeAdapter != null) {
			activity.timeAdapter.setSelectedPosition(-1);
		}

		final DesignatedAreaBean areaBean = (DesignatedAreaBean) adapterView
				.getItemAtPosition(position);
		if (areaBean != null) {
			activity.itemId = areaBean.getTicketItemId();
		}

		try {
			activity.loadDates();
		} catch (Exception e) {
		}
	}
}
