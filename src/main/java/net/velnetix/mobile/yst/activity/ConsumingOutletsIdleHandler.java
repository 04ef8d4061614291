/*
 * Handler tied to ConsumingOutletsActivity whose handleMessage ignores every message; posted
 * Runnables still run without it.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class ConsumingOutletsIdleHandler extends Handler {

    final ConsumingOutletsActivity activity;

    ConsumingOutletsIdleHandler(ConsumingOutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
