/*
 * Pre-draw listener that stores the main content layout's measured height in App once, with the
 * activity's pendingFlag as the guard. Returning true lets each draw proceed.
 */
package net.velnetix.mobile.yst;

import android.view.ViewTreeObserver;

class MeasureHeightListener implements ViewTreeObserver.OnPreDrawListener {
	final MainActivity activity;

	MeasureHeightListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (!this.activity.pendingFlag) {
			int height = this.activity.contentLayout.getMeasuredHeight();
			App.getInstance().saveMeasureHeight(height);
			this.activity.pendingFlag = true;
		}
		return true;
	}
}
