/*
 * Handles the result of saving taxpayer information from Change_ActivityNew. Any non-null response
 * shows the server message and closes the screen. A null response shows a failure string and keeps
 * the screen open. The success, null and error paths all cancel the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 纳税人信息保存回调
 */
class ChangeActivityCallback implements ResponseListener<BasicInfoBean> {
    
    final Change_ActivityNew activity;
    
    ChangeActivityCallback(Change_ActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        // On error the screen stays open so the user can try to save again.
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onResponse(BasicInfoBean basicInfoBean) {
        if (basicInfoBean != null) {
            // Any non-null bean counts as saved; its code is not checked, so the screen finishes
            // whatever the message says.
            Toast.makeText(activity, basicInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.basemessage_post_fail, 1000).show();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
