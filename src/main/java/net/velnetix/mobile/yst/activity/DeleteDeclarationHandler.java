/*
 * Handler for the declaration screen whose handleMessage does nothing, so any message sent to it
 * is dropped.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 删除申报表处理器。
 */
class DeleteDeclarationHandler extends Handler {
    final Delete_declarationActivity activity;

    DeleteDeclarationHandler(Delete_declarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
