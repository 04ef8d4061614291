/*
 * Callback for the save request. Code 1 counts as success: it sets RESULT_OK and finishes the
 * activity. Any other code, or a null reply, shows an error toast and keeps the screen open.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 *  数据保存回调
 */
class VerificationSaveInfoCallback implements ResponseListener<BasicInfoBean> {
    final Verification_Activity activity;

    VerificationSaveInfoCallback(Verification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        // The loading dialog is cancelled whenever it exists, without checking isShowing first.
        if(activity.loadingDialog != null) { activity.loadingDialog.cancel(); }
        Toast.makeText(activity, "数据保存失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean response) {
        // Only code 1 means success here, while the invoice query callbacks treat code 0 as a
        // successful reply.
        if(response!=null && response.getCode()==1) {
            MessageToast.showToast(activity.getApplication(), "保存数据成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            MessageToast.showToast(activity.getApplication(), "保存数据错误!");
        }
        if(activity.loadingDialog != null) { activity.loadingDialog.cancel(); }
    }
}
