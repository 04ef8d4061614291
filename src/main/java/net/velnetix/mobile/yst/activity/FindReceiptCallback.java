/*
 * Receives the invoice-type query for BaseCanMessage_Activity. The whole response, null included,
 * is stored in receiptInfo, and then the loading dialog is closed. A code of 0 with a null or
 * empty result list shows a no-invoice toast. Network errors show a request-error toast, close the
 * dialog and leave receiptInfo unchanged.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 查询发票回调
 */
class FindReceiptCallback implements ResponseListener<FindTaxReceiptBean> {
    
    final BaseCanMessage_Activity activity;
    
    FindReceiptCallback(BaseCanMessage_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        // The toast uses the application context and a long duration.
        Toast.makeText(activity.getApplication(), activity.resources.getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(FindTaxReceiptBean findTaxReceiptBean) {
        if (findTaxReceiptBean != null) {
            // Only code 0 can raise the no-invoice toast; other codes with an empty list show
            // nothing.
            if (findTaxReceiptBean.getCode() == 0) {
                if (findTaxReceiptBean.getData() != null) {
                    if (findTaxReceiptBean.getData().getResult() == null
                            || findTaxReceiptBean.getData().getResult().size() == 0) {
                        Toast.makeText(activity.getApplication(),
                                        activity.resources.getString(R.string.yst_no_invoice_information), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Set before showPopupBelowTitle runs and overwritten even by a null response, so an
        // earlier result does not outlive a failed reply.
        activity.receiptInfo = findTaxReceiptBean;
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }

        // The picker opens for any non-empty result, whatever the code. The popup argument is 3
        // here; FindReceiptForAddCallback passes 4.
        if (findTaxReceiptBean != null) {
            if (findTaxReceiptBean.getData() != null) {
                if (findTaxReceiptBean.getData().getResult() != null) {
                    if (findTaxReceiptBean.getData().getResult().size() > 0) {
                        activity.showPopupBelowTitle(
                                activity.resources.getString(R.string.yst_select_the_name_of_the_invoice), 3);
                    }
                }
            }
        }
    }
}
