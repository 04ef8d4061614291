/*
 * Confirm listener for the device-offline dialog; it holds the push receiver that showed it.
 */
package net.velnetix.mobile.yst;

import net.velnetix.mobile.yst.widget.OnConfirmListener;

class SingleLoginCallback implements OnConfirmListener {
	final MyPushMessageReceiver receiver;

	SingleLoginCallback(MyPushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onConfirm() {
	}
}
