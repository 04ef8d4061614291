/*
 * Handles the response to a declaration save for ValueAddedTaxTable_Activity. A result code of 1
 * posts message 4, with obj 1, to the activity's uiHandler. A null result or any other code shows
 * a save-error toast. The loading dialog is cancelled on network errors and responses alike,
 * whenever it exists.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class DeclareSaveCallback implements ResponseListener<BasicInfoBean> {
    DeclareSaveCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
        activity = valueAddedTaxTable_Activity;
    }

    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        MessageToast.showToast(activity.getApplication(), "保存错误!");
    }

    @Override
    public void onResponse(BasicInfoBean result) {
        // Only code 1 counts as success; a null result falls through to the error toast.
        if (result != null && result.getCode() == 1) {
            if (activity.uiHandler != null) {
                Message msg = activity.uiHandler.obtainMessage();
                msg.what = 4;
                msg.obj = 1;
                msg.sendToTarget();
            }
        } else {
            MessageToast.showToast(activity.getApplication(), "保存错误!");
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
