package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

class AuditCollectionActivity$1$1 implements DialogInterface.OnClickListener {
    final AuditMessageHandler handler;

    AuditCollectionActivity$1$1(AuditMessageHandler auditmessagehandler) {
        this.handler = auditmessagehandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog.
        dialog.dismiss();
    }
}
