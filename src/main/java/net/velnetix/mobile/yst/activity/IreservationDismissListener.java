/*
 * Popup dismiss listener for the reservation activity; closing the popup triggers no action.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.PopupWindow;

class IreservationDismissListener implements PopupWindow.OnDismissListener {
	final IreservationActivity activity;

	IreservationDismissListener(IreservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
