/*
 * Each touch makes the reservation activity recompute its screen height; returning false lets the
 * view still handle the event.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

class IreservationTouchListener implements View.OnTouchListener {
	final IreservationActivity activity;

	IreservationTouchListener(IreservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.initScreenHeight();
		return false;
	}
}
