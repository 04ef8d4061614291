/*
 * Handles the reply to the principal deduction submission. The loading dialog is closed first. A
 * reply with data finishes Principal_deductionTableActivity and toasts the server message, a reply
 * without data shows the signing-failed string, and a failed request toasts the generic request
 * error.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.PrincipalDeductionBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

import com.android.volley.VolleyError;

class PrincipalDeductionSubmitCallback implements ResponseListener<PrincipalDeductionBean> {

    final Principal_deductionTableActivity activity;

    PrincipalDeductionSubmitCallback(Principal_deductionTableActivity principal_deductionTableActivity) {
        this.activity = principal_deductionTableActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        MessageToast.showToast(activity.getApplication(),
                activity.resources.getString(R.string.yst_error_request));
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(PrincipalDeductionBean response) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        if ((response != null) && (response.getData() != null)) {
            // The toast below uses the application context, so it still shows after finish closes
            // the activity.
            activity.finish();
            Toast.makeText(activity.getApplication(),
                    response.getMsg(), 1000).show();
        } else {
            activity.showToast(R.string.yst_commission_chargeback_agreement_signed_fail);
        }
    }
}
