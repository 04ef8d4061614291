/*
 * Before each draw, records the container's width and the username field's height until both are
 * non-zero. It then sets layoutReady to stop, and returns true so every draw proceeds.
 */
package net.velnetix.mobile.yst.activity;

import android.view.ViewTreeObserver;

class LoadingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final LoadingActivity activity;

	LoadingPreDrawListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (!activity.layoutReady) {
			activity.containerWidth = activity.containerView.getWidth();
			activity.containerHeight = activity.userNameInput.getHeight();
			if (activity.containerWidth != 0
					&& activity.containerHeight != 0) {
				activity.layoutReady = true;
			}
		}
		return true;
	}
}
