/*
 * Callback for the invoice-project request. The reply replaces kjBean, and an empty successful
 * result shows a toast. A non-empty result preselects its first entry by putting its name in
 * kjText and its code in FPKJQK_DM, and no list is shown.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPYanjiuKJBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 *  发票项目查询回调
 */
class InvoiceProjectCallback implements ResponseListener<FPYanjiuKJBean> {
    final Verification_Activity activity;

    InvoiceProjectCallback(Verification_Activity activity) {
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
    public void onResponse(FPYanjiuKJBean response) {
        if(response!=null && response .getCode() == 0){
            if (response.getData() != null && (response.getData().getResult() == null
                    || response.getData().getResult().size() == 0)) {
                MessageToast.showToast(activity.getApplication(),
                        activity.resources.getString(R.string.yst_no_invoice_information));
            }
        }
        activity.kjBean = response;

        // Only the first result is used: with two or more entries, the rest stay in kjBean but are
        // not shown here. When the result is empty, kjText and FPKJQK_DM keep their previous
        // values.
        if(response!=null && response.getData()!=null &&
            response.getData().getResult()!=null && response.getData().getResult().size()>0) {
            activity.kjText.setText(activity.kjBean.getData().getResult().get(0).getFPKJQKMC());
            activity.FPKJQK_DM = activity.kjBean.getData().getResult().get(0).getFPKJQK_DM();
        }
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) { activity.loadingDialog.cancel(); }
    }
}
