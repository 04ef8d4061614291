/*
 * Button listener that closes its dialog on any click, keeping the ValueAddedTaxHandler it was
 * built with.
 */
package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

class ValueAddedTaxDialogCloseListener implements DialogInterface.OnClickListener {
    final ValueAddedTaxHandler handler;

    ValueAddedTaxDialogCloseListener(ValueAddedTaxHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
