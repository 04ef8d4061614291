/*
 * Resets the filter on the reservation service screen whenever a message arrives, whatever its
 * what code: the filter radio group is unchecked, and the filter view, if it exists, is hidden.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message Handler
 *
 */
class ReservationServiceClearHandler extends Handler {
    final ReservationService_Activity activity;

    ReservationServiceClearHandler(final ReservationService_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.filterGroup.clearCheck();

        if (activity.filterView != null) {
            activity.filterView.setVisibility(View.GONE);
        }
    }
}
