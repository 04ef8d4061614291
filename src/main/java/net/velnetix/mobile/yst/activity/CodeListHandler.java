/*
 * Handler tied to CodeListActivity whose handleMessage ignores every message; Runnables posted to
 * it still run without reaching handleMessage.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class CodeListHandler extends Handler {

    final CodeListActivity activity;

    CodeListHandler(CodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
