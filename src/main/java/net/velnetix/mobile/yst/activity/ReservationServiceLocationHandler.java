/*
 * Receives a location fix as a double array. Code 1 stores it and at once loads nearby services
 * for it, code 2 only stores it, and other codes are ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message Handler
 *
 */
class ReservationServiceLocationHandler extends Handler {
    final ReservationService_Activity activity;

    ReservationServiceLocationHandler(final ReservationService_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
            	activity.location = ((double[]) msg.obj);

            	// {latitude, longitude}, in the order loadNearbyServices takes them.
            	activity.loadNearbyServices(activity.location[0], activity.location[1]);
            }
            break;
            case 2: {
            	// Only the stored location changes here; no service request is made.
            	activity.location = ((double[]) msg.obj);
            }
            break;

            default:
                break;
        }

        super.handleMessage(msg);
    }
}
