/*
 * A Handler bound to PushMessageListActivity whose handleMessage is empty, so any message
 * delivered to it is ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class PushMessageListHandler extends Handler {

    final PushMessageListActivity activity;

    PushMessageListHandler(PushMessageListActivity pushMessageListActivity) {
        this.activity = pushMessageListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
