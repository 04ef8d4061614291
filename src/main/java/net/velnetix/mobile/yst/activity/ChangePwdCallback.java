/*
 * Handles the server reply to a password change sent from ChangePwdActivity. The loading dialog is
 * cancelled first. Code 1 stores the new password from newPwdEdit together with the current user's
 * NSRSBH through App.saveUserInfo. Every reply, null or not, ends with the activity finishing, and
 * only a network error leaves the screen open with a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 密码修改回调
 */
class ChangePwdCallback implements ResponseListener<BaseBean> {
    
    final ChangePwdActivity activity;
    
    ChangePwdCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        activity.showToast("密码提交错误!");
    }
    
    @Override
    public void onResponse(BaseBean baseBean) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        if (baseBean != null) {
            // Code 1 is the only success case; the password is read from newPwdEdit now, so the
            // field must still hold the value that was submitted.
            if (baseBean.getCode() == 1) {
                App.getInstance().saveUserInfo(App.getInstance().getUserBean().getNSRSBH(),
                        activity.newPwdEdit.getText().toString());
                Toast.makeText(activity.getApplication(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                // Other codes show the server message through MessageToast and still close the
                // screen.
                MessageToast.showToast(activity.getApplication(), baseBean.getMsg());
                activity.finish();
            }
        } else {
            activity.showToast("密码修改失败!");
            activity.finish();
        }
    }
}
