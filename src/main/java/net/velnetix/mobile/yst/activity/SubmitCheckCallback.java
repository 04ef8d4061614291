/*
 * Handles the reply to saving the main table. Code 49 posts message 4 with the Integer 1 to the
 * activity's handler and shows the server's message; code -1 shows the message alone. A null reply
 * or a network error shows a save-failed toast, and loading closes on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class SubmitCheckCallback implements ResponseListener<BasicInfoBean> {
    SubmitCheckCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }
    final AuditCollectionActivity activity;

    @Override
    public void onError(VolleyError error) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity,
                "保存数据失败",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean message) {
        if (message != null) {
            // Codes other than 49 and -1 show no toast at all; only the dialog closes.
            if (message.getCode() == 49) {
                if (activity.handler != null) {
                    Message m = activity.handler.obtainMessage();
                    m.what = 4;
                    // Autoboxed to Integer; code 4 in AuditMessageHandler casts obj back to
                    // Integer and reads 1 as a saved main table.
                    m.obj = 1;
                    m.sendToTarget();
                }
                MessageToast.showToast(activity.getApplication(),
                        message.getMsg());
            } else if (message.getCode() == -1) {
                MessageToast.showToast(activity.getApplication(),
                        message.getMsg());
            }
        } else {
            MessageToast.showToast(activity.getApplication(),
                    "保存数据失败");
        }

        if (null != activity.loadingDialog) {
            activity.loadingDialog.cancel();
        }
    }

}
