/*
 * Handles the consultation-detail response. Both paths cancel the loading dialog. A response with
 * at least one item passes only the first Consultation to the activity's handler as message 3, the
 * code that ConsultationDetailsHandler routes to showDetail.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.bean.ConsultationList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ConsultationCallback implements ResponseListener<ConsultationList> {

    final ConsultationDetailsActivity activity;

    ConsultationCallback(ConsultationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(ConsultationList consultationList) {
        ArrayList<Consultation> data = consultationList.getData();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        // A response that arrives while handler is null, or that holds no items, is dropped after
        // the dialog closes.
        if (activity.handler != null && data != null && data.size() > 0) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = data.get(0);
            activity.handler.sendMessage(msg);
        }
    }
}
