/*
 * Makes the held view clickable again; AppUtil.disableClickFor posts it after a delay.
 */
package net.velnetix.mobile.yst.util;

import android.view.View;

class EnableClickRunnable implements Runnable {
	private final View v;

	EnableClickRunnable(View v) {
		this.v = v;
	}

	@Override
	public void run() {
		v.setClickable(true);
	}
}
