/*
 * Receives location fixes for ConsumingOutletsActivity as double arrays. Message 1 stores the fix
 * and loads outlets for it. Message 2 only stores the fix for later refreshes. Index 1 is passed
 * as the first argument to loadOutlets and index 0 as the second.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class ConsumingOutletsHandler extends Handler {

    final ConsumingOutletsActivity activity;

    ConsumingOutletsHandler(ConsumingOutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.lastLocation = (double[]) msg.obj;
                activity.loadOutlets(activity.lastLocation[1], activity.lastLocation[0]);
                break;
            case 2:
                activity.lastLocation = (double[]) msg.obj;
                break;
        }
        super.handleMessage(msg);
    }
}
