/*
 * Handles the reply to a request made from PushMessageDetailActivity whose result is not used.
 * Success only closes the loading dialog, while failure closes it and shows the retry toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PushMessageMarkCallback implements ResponseListener<BaseBean> {

    final PushMessageDetailActivity activity;

    PushMessageMarkCallback(PushMessageDetailActivity pushMessageDetailActivity) {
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
    public void onResponse(BaseBean response) {
        // The BaseBean content, including its code and message, is ignored.
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
