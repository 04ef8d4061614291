/*
 * Once the user confirms the dialog, this starts a direct call to a fixed number with ACTION_CALL,
 * which needs the CALL_PHONE permission. Cancelling does nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.net.Uri;

import net.velnetix.mobile.yst.widget.ConfirmCallback;

class LoadingCallPhoneListener implements ConfirmCallback {
	final LoadingActivity activity;

	LoadingCallPhoneListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + "4000000000"));
		activity.startActivity(intent);
	}

	@Override
	public void onCancel() {
	}
}
