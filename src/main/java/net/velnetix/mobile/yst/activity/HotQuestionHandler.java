/*
 * A Handler bound to ReDianWenTi_Activity whose handleMessage is empty, so any message sent to it
 * is dropped.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class HotQuestionHandler extends Handler {

    final ReDianWenTi_Activity activity;

    HotQuestionHandler(ReDianWenTi_Activity hotActivity) {
        this.activity = hotActivity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
