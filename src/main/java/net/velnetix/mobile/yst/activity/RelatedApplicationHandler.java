/*
 * Handler for the related-application activity that ignores every message; Runnables posted to it
 * still run, because Handler dispatches them without calling handleMessage.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message Handler
 *
 */
class RelatedApplicationHandler extends Handler {
    final Related_ApplicationActivity activity;

    RelatedApplicationHandler(final Related_ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
