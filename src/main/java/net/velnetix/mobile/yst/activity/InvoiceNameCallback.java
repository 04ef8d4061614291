/*
 * Callback for the invoice-name request. The reply replaces nameBean, and an empty successful
 * result shows a toast. A non-empty result opens the list in mode 3 after the loading dialog
 * closes, and a failed request shows a retry toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPYanjiuNameBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 *  发票名称查询回调
 */
class InvoiceNameCallback implements ResponseListener<FPYanjiuNameBean> {
    final Verification_Activity activity;

    InvoiceNameCallback(Verification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
    	MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        	activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(FPYanjiuNameBean response) {
    	if(response!=null && response .getCode() == 0){
            if (response.getData() != null && (response.getData().getResult() == null
            		|| response.getData().getResult().size() == 0)) {
            	MessageToast.showToast(activity.getApplication(),
            			activity.resources.getString(R.string.yst_no_invoice_information));
            }
        }
        activity.nameBean = response;

        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) { activity.loadingDialog.cancel(); }
        // The list opens for any non-empty result, whatever the code, so a reply that has items
        // but a non-zero code still shows them.
        if(response!=null && response.getData()!=null &&
            response.getData().getResult()!=null && response.getData().getResult().size()>0) {
            activity.showProjectList("请选择发票名称", 3);
        }
    }
}
