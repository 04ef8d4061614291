package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

/**
 * Button listener that only dismisses its dialog. The click triggers no other action.
 */
class ValueAddedTaxTable_Activity$1$1 implements DialogInterface.OnClickListener {
    final ValueAddedTaxHandler handler;

    ValueAddedTaxTable_Activity$1$1(ValueAddedTaxHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
