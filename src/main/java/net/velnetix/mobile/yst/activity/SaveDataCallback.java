/*
 * Handles saving VerificationAll_Activity's page. On code 1 it shows success, returns RESULT_OK to
 * the caller and finishes the activity. On any other code, or a network error, it shows a failure
 * toast and the activity stays open. The loading dialog is cancelled in each path.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 保存当前页数据的回调
 */

class SaveDataCallback implements ResponseListener<BasicInfoBean> {
    SaveDataCallback(VerificationAll_Activity verificationAll_Activity) {
        activity = verificationAll_Activity;
    }

    final VerificationAll_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity, "数据保存失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean infoBean) {
        //如果保存不成功，则提示信息；成功则返回上一页
        if (infoBean != null && infoBean.getCode() == 1) {
            MessageToast.showToast(activity.getApplication(), "保存数据成功");
            // setResult runs before finish so the result reaches the activity that started this
            // one.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            MessageToast.showToast(activity.getApplication(), "保存数据错误!");
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
