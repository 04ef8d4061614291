/*
 * Handles the reply to submitting the declaration. Code 3 shows the server's SBJG_MS text in a
 * confirm dialog with option 8; any other code shows the server's message, and a null reply or a
 * network error shows an error toast. The loading dialog closes on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class SubmitCallback implements ResponseListener<BasicInfoBean> {
    SubmitCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }

    final AuditCollectionActivity activity;



    @Override
    public void onError(VolleyError error) {
        Toast.makeText(
                activity.getApplication(),
                activity.getResources().getString(R.string.yst_error_request),
                Toast.LENGTH_LONG).show();
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(BasicInfoBean message) {
        if (message != null) {
            if (message.getCode() == 3) {
                // Concatenating with "" turns a null SBJG_MS into the text "null" rather than
                // passing null on.
                activity.showConfirmDialog(message.getSBJG_MS() + "",
                        "确认", 8);
            } else {
                MessageToast.showToast(activity.getApplication(),
                        message.getMsg());
            }
        } else {
            MessageToast.showToast(activity.getApplication(),
                    "申报提交错误!");
        }

        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

}
