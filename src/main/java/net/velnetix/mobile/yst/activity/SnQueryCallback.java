/*
 * Forwards an SN query result to ValueAddedTaxTable_Activity's uiHandler as message 7, passing
 * snBean as given, including null. It then cancels the loading dialog; a network error only
 * cancels the dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import net.velnetix.mobile.yst.bean.SNBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class SnQueryCallback implements ResponseListener<SNBean> {
    SnQueryCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
        activity = valueAddedTaxTable_Activity;
    }

    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onResponse(SNBean snBean) {
        // uiHandler is used without a null check, so it must exist before this response arrives.
        Message msg = activity.uiHandler.obtainMessage();
        msg.obj = snBean;
        msg.what = 7;
        msg.sendToTarget();


        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }

    }
}
