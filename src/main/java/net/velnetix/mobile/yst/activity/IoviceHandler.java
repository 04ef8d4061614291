/*
 * Handler that keeps a reference to the Iovice activity and ignores every message it receives.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class IoviceHandler extends Handler {
	final Iovice_Activity activity;

	IoviceHandler(Iovice_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
