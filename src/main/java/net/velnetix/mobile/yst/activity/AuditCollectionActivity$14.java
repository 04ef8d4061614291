package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

class AuditCollectionActivity$14 implements DialogInterface.OnClickListener {
    final AuditCollectionActivity activity;

    AuditCollectionActivity$14(AuditCollectionActivity auditcollectionactivity) {
        this.activity = auditcollectionactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog.
        dialog.dismiss();
    }
}
