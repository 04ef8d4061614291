/*
 * Handles the declaration submit response for ValueAddedTaxTable_Activity. Code 3 disables
 * declaring in thisTermFragment and sets deductionState to stateUnused. Other codes show the
 * server's message, a null result shows a generic error, and a network error shows the shared
 * request-error string. The loading dialog is then cancelled, but only if it is still showing.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 申报提交的回调
 */

class DeclareSubmitCallback implements ResponseListener<BasicInfoBean> {
    DeclareSubmitCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
        activity = valueAddedTaxTable_Activity;
    }

    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {

        MessageToast.showToast(activity.getApplication(), activity.getResources().getString(R.string.yst_error_request));
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onResponse(BasicInfoBean result) {
        if (result != null) {
            // Only code 3 is taken as a completed submit, and the server message is not shown for
            // it.
            if (result.getCode() == 3) {
                activity.thisTermFragment.disableDeclare();
                activity.deductionState = activity.stateUnused;
            } else {
                MessageToast.showToast(activity.getApplication(), result.getMsg());
            }
        } else {
            MessageToast.showToast(activity.getApplication(), "申报提交错误!");
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
