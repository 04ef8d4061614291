/*
 * Button listener for a dialog shown by AuditCollectionActivity; pressing the button only
 * dismisses that dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

class AuditDialogCloseListener implements DialogInterface.OnClickListener {
    final AuditCollectionActivity activity;

    AuditDialogCloseListener(AuditCollectionActivity auditcollectionactivity) {
        this.activity = auditcollectionactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
