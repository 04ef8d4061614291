package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 保存信息回调
 */
class SaveInfoCallback implements ResponseListener<BasicInfoBean> {
    
    final BaseCanMessage_Activity activity;
    
    SaveInfoCallback(BaseCanMessage_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
        activity.showToast("保存错误!");
    }
    
    @Override
    public void onResponse(BasicInfoBean basicInfoBean) {
        if (basicInfoBean != null) {
            // Only code 1 counts as saved: the server message is shown, RESULT_OK is set and the
            // screen closes. Any other code, or a null response, only closes the dialog, and the
            // screen stays open with no message.
            if (basicInfoBean.getCode() == 1) {
                Toast.makeText(activity.getApplication(), basicInfoBean.getMsg(), 1000).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
