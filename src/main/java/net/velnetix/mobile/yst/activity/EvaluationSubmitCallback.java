/*
 * Handles the reply to submitting an evaluation. Both paths close the loading dialog. Success
 * needs a non-null bean with code 0 and data. The data's result text is then toasted and the bean
 * is sent to the activity's handler as message 1. A request error or any other reply shows the
 * same error toast instead.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class EvaluationSubmitCallback implements ResponseListener<BasicInfoBean> {

    final Change_EvaluationActivity activity;

    EvaluationSubmitCallback(Change_EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        activity.showToast("评价错误!");
    }

    @Override
    public void onResponse(BasicInfoBean basicInfoBean) {

        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        if (basicInfoBean != null && basicInfoBean.getCode() == 0 && basicInfoBean.getData() != null) {
            Toast.makeText(activity.getApplication(), basicInfoBean.getData().getResult(), Toast.LENGTH_SHORT).show();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = basicInfoBean;
            // The whole bean travels in obj, so the handler can read its result and code.
            activity.handler.sendMessage(msg);
        } else {
            activity.showToast("评价错误!");
        }
    }
}
