/*
 * Shows the conditional application reply in the fragment's web view when its result text is
 * non-empty, and otherwise shows the no-data view. Both outcomes close the loading dialog, and an
 * error only closes the dialog.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.CondApplyBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class YbslWssqCallback implements ResponseListener<CondApplyBean> {

    final TestFragment fragment;

    YbslWssqCallback(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.cancel();
        }

    }

    @Override
    public void onResponse(CondApplyBean response) {
        // A reply with null data or an empty result shows the no-data view rather than a blank
        // page.
        if (response.getData() != null) {
            if (response.getData().getResult() != null && !response.getData().getResult().equals("")) {
                // The result is loaded as UTF-8 HTML with no base URL.
                fragment.webView.loadDataWithBaseURL(null,
                        response.getData().getResult(), "text/html", "utf-8",
                        null);
                fragment.showContent();
            } else {
                fragment.showNoData();
            }
        } else {
            fragment.showNoData();
        }
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.cancel();
        }
    }
}
