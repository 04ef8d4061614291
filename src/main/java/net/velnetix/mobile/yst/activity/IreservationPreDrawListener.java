/*
 * Before each draw, copies the type spinner's width and height into popupWidth and itemHeight
 * until both are non-zero. It then sets popupShown to stop measuring, and always returns true so
 * drawing proceeds.
 */
package net.velnetix.mobile.yst.activity;

import android.view.ViewTreeObserver;

class IreservationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final IreservationActivity activity;

	IreservationPreDrawListener(IreservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (!activity.popupShown) {
			activity.popupWidth = activity.typeSpinner.getWidth();
			activity.itemHeight = activity.typeSpinner.getHeight();
			if (activity.popupWidth != 0 && activity.itemHeight != 0) {
				activity.popupShown = true;
			}
		}
		return true;
	}
}
