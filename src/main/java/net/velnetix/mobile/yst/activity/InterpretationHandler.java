/*
 * Handler holding the InterpretationActivity. Its handleMessage is empty, so messages sent to it
 * have no effect.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class InterpretationHandler extends Handler {
	final InterpretationActivity activity;

	InterpretationHandler(InterpretationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
