/*
 * Handles the reply to a password change from PassWord_Activity. The loading dialog is closed
 * first, and then the server message is toasted. A code of 1 saves the user's NSRSBH with the new
 * password, clears both fields and finishes the activity. A null reply or a failed request shows a
 * fixed failure toast instead.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseBean;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PasswordChangeCallback implements ResponseListener<BaseBean> {

    final PassWord_Activity activity;

    PasswordChangeCallback(PassWord_Activity passWord_Activity) {
        this.activity = passWord_Activity;
    }

    @Override
    public void onError(VolleyError error) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.cancel();
        }
        Toast.makeText(activity.getApplication(), "密码提交错误!", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(BaseBean baseBean) {
        if (this.activity.loadingDialog != null)
            this.activity.loadingDialog.cancel();
        if (baseBean != null) {
            Toast.makeText(this.activity.getApplication(), baseBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
            if (baseBean.getCode() == 1) {
                // The new password is read from newPassEdit before the next lines clear it, so
                // this call must stay first.
                App.getInstance().saveUserInfo(App.getInstance().getUserBean().getNSRSBH(), this.activity.newPassEdit.getText().toString());
                this.activity.oldPassEdit.setText("");
                this.activity.newPassEdit.setText("");
                this.activity.finish();
            }
        } else {
            Toast.makeText(this.activity.getApplication(), "密码修改失败!",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
