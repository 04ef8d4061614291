/*
 * Handler holding the guide details activity. Its handleMessage ignores every message, so only
 * posted runnables do any work.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class TaxGuideDetailsHandler extends Handler {

    final TaxGuideDetailsActivity activity;

    TaxGuideDetailsHandler(TaxGuideDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
