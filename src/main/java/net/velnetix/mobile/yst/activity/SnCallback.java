/*
 * Forwards the order-number reply, null included, to the activity's handler as code 7, leaving
 * every check to whatever handles that code, then closes the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.SNBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class SnCallback implements ResponseListener<SNBean> {
    SnCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }

    final AuditCollectionActivity activity;


    /**
     * A network error only closes the loading dialog, with no toast.
     */
    @Override
    public void onError(VolleyError error) {
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(SNBean response) {

        Message m = activity.handler.obtainMessage();
        m.obj = response;
        m.what = 7;
        m.sendToTarget();

        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

}
