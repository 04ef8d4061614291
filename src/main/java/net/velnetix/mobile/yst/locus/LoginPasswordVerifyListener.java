package net.velnetix.mobile.yst.locus;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.widget.OnInputListener;

/**
 * 用登录密码代替原手势密码：与保存的登录密码一致时删除手势密码并关闭界面。
 */
class LoginPasswordVerifyListener implements OnInputListener {
    final CloseGesturePasswordActivity activity;

    LoginPasswordVerifyListener(CloseGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String content) {
        String[] userInfo = App.getInstance().getUserInfo();
        if (userInfo != null && userInfo[1] != null && !userInfo[1].equals("") && userInfo[1].equals(content)) {
            App.getInstance().getLocusManager().clearLock();
            App.getInstance().saveIsSetPwd(false);
            activity.showToast("手势密码已关闭");
            activity.finish();
        } else {
            activity.showToast("登录密码错误");
        }
    }
}
