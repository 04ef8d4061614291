/*
 * Confirm listener for the dialog that ZixunCallback opens. Confirming finishes the activity held
 * by that callback.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.ConfirmDialogListener;

class ZixunConfirmListener implements ConfirmDialogListener {
    final ZixunCallback listener;

    ZixunConfirmListener(ZixunCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.activity.finish();
    }
}
