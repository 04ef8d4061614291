/*
 * Callback for submitting a question. A non-null reply opens a dialog whose message adds the
 * returned NSZX_ID to a string resource, and confirming that dialog finishes the activity. A null
 * reply or a failed request shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Zixun;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.util.DialogUtil;
import net.velnetix.mobile.yst.widget.MessageToast;

// 咨询提交回调
class ZixunCallback implements ResponseListener<Zixun> {
    final Zixun_Activity activity;
    ZixunCallback(Zixun_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if(activity.loadingDialog != null) { activity.loadingDialog.cancel(); }
        MessageToast.showToast(activity.getApplication(), "提交失败,请检查网络后重试!");
    }

    @Override
    public void onResponse(Zixun response) {
        if(response!=null) {
            // The confirm listener reaches the activity through this callback's activity field.
            DialogUtil.showUpdateDialog(
                    activity,
                    activity.resources.getString(R.string.question_num2),
                    activity.resources.getString(R.string.question_num) + response.getNSZX_ID(),
                    activity.resources.getString(R.string.question_num1),
                    new ZixunConfirmListener(this));
        } else {
            MessageToast.showToast(activity.getApplication(), "数据返回错误!");
        }
        // The loading dialog is cancelled after the result dialog has been opened, on both
        // branches.
        if(activity.loadingDialog != null) { activity.loadingDialog.cancel(); }
    }
}
