/*
 * Does the same job for PushMessageDetailsActivity: the reply's TZXX_BT goes into pageTitleView,
 * and its TZXX_NR is rendered as UTF-8 HTML in the WebView. Missing data and request errors share
 * one retry toast, and the loading dialog is closed on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.PushMessageDetail;
import net.velnetix.mobile.yst.bean.PushMessageDetail.PushMessageDetailData;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PushMessageDetailsCallback implements ResponseListener<PushMessageDetail> {

    final PushMessageDetailsActivity activity;

    PushMessageDetailsCallback(PushMessageDetailsActivity pushMessageDetailsActivity) {
        this.activity = pushMessageDetailsActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if ((activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
        Toast.makeText(this.activity.getApplication(), "请求错误,请重新请求!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(PushMessageDetail tZXX_FIND_DETAILBeen) {
        // getData is called on the reply without a check, so the reply itself must be non-null
        // here; only the data inside it is checked.
        PushMessageDetailData detailBeen = tZXX_FIND_DETAILBeen.getData();
        if (detailBeen != null) {
            this.activity.pageTitleView.setText(detailBeen.getTZXX_BT());
            activity.webView.loadDataWithBaseURL(null,
                    detailBeen.getTZXX_NR(), "text/html", "utf-8", null);
        } else {
            Toast.makeText(this.activity.getApplication(), "请求错误,请重新请求!",
                    Toast.LENGTH_SHORT).show();
        }
        if ((activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
