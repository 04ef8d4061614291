/*
 * Shows the result of a conditional application query inside ButtonFragment. A non-empty HTML
 * result is loaded into the fragment's web view, which is then shown; otherwise the no-data view
 * appears. The loading dialog is closed on both outcomes and on error.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.CondApplyBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 条件申请回调
 */
class CondApplyCallback implements ResponseListener<CondApplyBean> {
    
    final ButtonFragment fragment;
    
    CondApplyCallback(ButtonFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError(VolleyError error) {
        // Errors only close the dialog; neither the web view nor the no-data view is switched.
        if (fragment.loadingDialog != null) {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(CondApplyBean condApplyBean) {
        // The bean itself is not null-checked; null data, a null result or an empty string all
        // lead to showNoData.
        if (condApplyBean.getData() != null) {
            if (condApplyBean.getData().getResult() != null && !condApplyBean.getData().getResult().equals("")) {
                // With a null base URL the HTML loads as about:blank, typed text/html and decoded
                // as utf-8.
                fragment.webView.loadDataWithBaseURL(null, condApplyBean.getData().getResult(), "text/html",
                        "utf-8", null);
                fragment.showWebView();
            } else {
                fragment.showNoData();
            }
        } else {
            fragment.showNoData();
        }
        if (fragment.loadingDialog != null) {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
        }
    }
}
