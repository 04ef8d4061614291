/*
 * Handles the bank details reply for Principal_deductionTableActivity. It warns when the reply
 * succeeded but lists no bank rows, stores the reply on the activity, and calls submit when there
 * is at least one row. A failed request shows a fixed error toast, and every path closes the
 * loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BankDetailsBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

import com.android.volley.VolleyError;

class BankDetailsCallback implements ResponseListener<BankDetailsBean> {

    final Principal_deductionTableActivity activity;

    BankDetailsCallback(Principal_deductionTableActivity principal_deductionTableActivity) {
        this.activity = principal_deductionTableActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        MessageToast.showToast(activity.getApplication(),
                "请求错误,请重新请求!");
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(BankDetailsBean bankDetailsBean) {
        // The warning needs code 0 and a data object; a null or empty result list then counts as
        // no bank information, while a null reply or any other code shows nothing here.
        if ((bankDetailsBean != null)
                && (bankDetailsBean.getCode() == 0)
                && (bankDetailsBean.getData() != null)
                && ((bankDetailsBean.getData().getResult() == null) || (bankDetailsBean
                .getData().getResult().size() == 0))) {
            MessageToast
                    .showToast(
                            activity.getApplication(),
                            activity.resources
                                    .getString(R.string.yst_no_bank2_information));
        }
        // Stored for every response; submit reads its first row, so it runs only when there is one.
        activity.bankDetails = bankDetailsBean;
        // This repeats the row check without the code test, so a reply with rows reaches submit
        // whatever its code is.
        if (bankDetailsBean != null && bankDetailsBean.getData() != null
                && bankDetailsBean.getData().getResult() != null && bankDetailsBean.getData().getResult().size() > 0)
            activity.submit();
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
