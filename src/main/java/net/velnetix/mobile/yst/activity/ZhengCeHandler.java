/*
 * Handler that holds a ZhengCeJiedu_Activity reference. handleMessage does nothing, so any message
 * sent to it has no effect.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * handler
 */
class ZhengCeHandler extends Handler {
    final ZhengCeJiedu_Activity activity;
    ZhengCeHandler(ZhengCeJiedu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }

}
