/*
 * Runs the same flow as FindReceiptCallback for the second invoice query. The FindTax2ReceiptBean
 * response, null included, is stored in receipt2Info, and the loading dialog is closed. A
 * non-empty result then opens the invoice picker below the title with popup type 4. Network errors
 * show a request-error toast and leave receipt2Info unchanged.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FindTax2ReceiptBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 查询发票回调（第二套）
 */
class FindReceiptForAddCallback implements ResponseListener<FindTax2ReceiptBean> {
    
    final BaseCanMessage_Activity activity;
    
    FindReceiptForAddCallback(BaseCanMessage_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        Toast.makeText(activity.getApplication(), activity.resources.getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(FindTax2ReceiptBean findTax2ReceiptBean) {
        if (findTax2ReceiptBean != null) {
            // The no-invoice toast needs code 0 together with non-null data whose result is null
            // or empty.
            if (findTax2ReceiptBean.getCode() == 0) {
                if (findTax2ReceiptBean.getData() != null) {
                    if (findTax2ReceiptBean.getData().getResult() == null
                            || findTax2ReceiptBean.getData().getResult().size() == 0) {
                        Toast.makeText(activity.getApplication(),
                                        activity.resources.getString(R.string.yst_no_invoice_information), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Overwritten on every response, null included, and assigned before the picker is opened.
        activity.receipt2Info = findTax2ReceiptBean;
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }

        // The picker check ignores getCode, so a non-zero code that still carries rows opens it;
        // with no rows only the dialog has been closed.
        if (findTax2ReceiptBean != null) {
            if (findTax2ReceiptBean.getData() != null) {
                if (findTax2ReceiptBean.getData().getResult() != null) {
                    if (findTax2ReceiptBean.getData().getResult().size() > 0) {
                        activity.showPopupBelowTitle(
                                activity.resources.getString(R.string.yst_select_the_name_of_the_invoice), 4);
                    }
                }
            }
        }
    }
}
