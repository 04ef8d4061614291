/*
 * Handler that resets the app's exitPending flag to false on every message, whatever its what
 * code.
 */
package net.velnetix.mobile.yst;

import android.os.Handler;
import android.os.Message;

class AppFlagHandler extends Handler {
	final App app;

	AppFlagHandler(App app) {
		this.app = app;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		this.app.exitPending = false;
	}
}
