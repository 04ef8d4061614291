/*
 * Dismiss listener for the loading activity's popup; dismissing the popup runs no code here.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.PopupWindow;

class LoadingDismissListener implements PopupWindow.OnDismissListener {
	final LoadingActivity activity;

	LoadingDismissListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
