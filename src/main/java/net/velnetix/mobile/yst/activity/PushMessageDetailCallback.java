/*
 * Fills PushMessageDetailActivity from a message detail reply: the TZXX_BT field becomes the
 * title, and the TZXX_NR HTML is loaded into the WebView. A reply without data and a failed
 * request both show the same retry toast, and every path closes the loading dialog if it is
 * showing.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.PushMessageDetail;
import net.velnetix.mobile.yst.bean.PushMessageDetail.PushMessageDetailData;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PushMessageDetailCallback implements ResponseListener<PushMessageDetail> {

    final PushMessageDetailActivity activity;

    PushMessageDetailCallback(PushMessageDetailActivity pushMessageDetailActivity) {
        this.activity = pushMessageDetailActivity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
        Toast.makeText(activity.getApplication(), "请求错误,请重新请求!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(PushMessageDetail tzxxDetailbeen) {
        PushMessageDetailData detailBean = tzxxDetailbeen.getData();
        if (detailBean != null) {
            this.activity.titleText.setText(detailBean.getTZXX_BT());
            // With a null base URL the content is rendered as HTML decoded as UTF-8, and the final
            // null leaves no history URL.
            activity.webView.loadDataWithBaseURL(null,
                    detailBean.getTZXX_NR(), "text/html", "utf-8", null);
        } else {
            Toast.makeText(activity.getApplication(), "请求错误,请重新请求!",
                    Toast.LENGTH_SHORT).show();
        }
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
