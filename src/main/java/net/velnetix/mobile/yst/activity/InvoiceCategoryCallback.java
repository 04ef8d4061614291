/*
 * Callback for the invoice-category request on Verification_Activity. The reply is saved in
 * zlBean, and a toast reports a successful but empty result. A non-empty result opens the
 * selection list in mode 2, and errors show a retry toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPYanjiuZLBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 发票种类查询回调
 */
class InvoiceCategoryCallback implements ResponseListener<FPYanjiuZLBean> {
    final Verification_Activity activity;

    InvoiceCategoryCallback(Verification_Activity activity) {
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
    public void onResponse(FPYanjiuZLBean response) {
        // The no-information toast needs code 0 and non-null data, and a null result counts as
        // empty. A non-zero code or null data shows no toast.
        if(response!=null && response .getCode() == 0){
            if (response.getData() != null && (response.getData().getResult() == null
            		|| response.getData().getResult().size() == 0)) {
            	MessageToast.showToast(activity.getApplication(),
            			activity.resources.getString(R.string.yst_no_invoice_information));
            }
        }
        // The reply is stored even when it is null or failed, so zlBean always holds the latest
        // reply.
        activity.zlBean = response;

        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) { activity.loadingDialog.cancel(); }
        if(response!=null && response.getData()!=null && response.getData().getResult()!=null && response.getData().getResult().size()>0) {
            activity.showProjectList("请选择发票种类", 2);
        }
    }
}
