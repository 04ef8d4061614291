/*
 * Delivers a loaded consultation to the screen on the handler's looper thread. Message 3 carries a
 * Consultation in obj that is shown through showDetail; other codes are ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.bean.Consultation;

class ConsultationDetailsHandler extends Handler {

    final ConsultationDetailsActivity activity;

    ConsultationDetailsHandler(ConsultationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                Consultation obj = (Consultation) msg.obj;
                activity.showDetail(obj);
                break;
        }
    }
}
