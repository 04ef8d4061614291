/*
 * Forwards a non-null reply for attached table one to the activity's handler as code 101, without
 * checking the reply's code, and shows a submit-error toast when the reply is null. Network errors
 * show yst_error_request. The loading dialog is closed on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class TableOneSubmitCallback implements ResponseListener<BasicInfoBean> {
    TableOneSubmitCallback(AuditCollectionActivity activity)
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
            // Code 101 in AuditMessageHandler reads the table from accompanyOneFragment, not from
            // this reply.
            Message m = activity.handler.obtainMessage();
            m.what = 101;
            m.obj = message;
            m.sendToTarget();
        } else {
            MessageToast.showToast(activity.getApplication(),
                    "申报提交错误!");
        }

        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }


}
