/*
 * Confirm-dialog callback for BasicFragment. Its confirm action only dismisses the fragment's
 * confirmDialog, and it keeps no state of its own.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.ConfirmDialogListener;

class BasicDismissListener implements ConfirmDialogListener {
		final BasicFragment fragment;

		BasicDismissListener(BasicFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onConfirm() {
			fragment.confirmDialog.dismiss();
		}
	}
