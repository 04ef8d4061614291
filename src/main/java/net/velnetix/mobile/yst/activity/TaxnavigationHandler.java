/*
 * Handler holding the navigation activity. handleMessage ignores every message, so only runnables
 * posted through it do work.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class TaxnavigationHandler extends Handler {

	final TaxnavigationActivity activity;
	
	TaxnavigationHandler(TaxnavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
