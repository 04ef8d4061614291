/*
 * Button listener created with an AuditMessageHandler; pressing the dialog button only dismisses
 * that dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.content.DialogInterface;

class AuditHandlerCloseListener implements DialogInterface.OnClickListener {
    final AuditMessageHandler handler;

    AuditHandlerCloseListener(AuditMessageHandler auditmessagehandler) {
        this.handler = auditmessagehandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
