/*
 * Turns the reply to a delete request into a toast or a handler message for
 * AuditCollectionActivity. Code 50 forwards the reply as message 100, code -1 reports that the
 * return is already declared, and any other code, a null reply included, reports a delete error.
 * The loading dialog is closed on every path, network error included.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class DeleteRecordCallback implements ResponseListener<BasicInfoBean> {
    DeleteRecordCallback(AuditCollectionActivity activity)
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
            // Code 50 shows no toast here; whatever handles message 100 takes over.
            if (message.getCode() == 50) {
                Message m = activity.handler.obtainMessage();
                m.what = 100;
                m.obj = message;
                m.sendToTarget();
            } else if (message.getCode() == -1) {
                MessageToast.showToast(activity.getApplication(),
                        "已申报,不允许删除数据!");
            } else {
                MessageToast.showToast(activity.getApplication(),
                        "删除接口提交错误!");
            }
        } else {
            MessageToast.showToast(activity.getApplication(),
                    "删除接口提交错误!");
        }

        // Runs after the toast or post, whatever the code was.
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

}
