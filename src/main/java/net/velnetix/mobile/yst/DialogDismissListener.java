/*
 * Confirm listener that dismisses the dialog held in the given activity's dialog field when the
 * user confirms.
 */
package net.velnetix.mobile.yst;

import net.velnetix.mobile.yst.widget.ConfirmDialogListener;

class DialogDismissListener implements ConfirmDialogListener {
	final BaseActivity activity;

	DialogDismissListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		this.activity.dialog.dismiss();
	}
}
