/*
 * Handles the delete request's result. A failure shows the error's message. Success returns
 * RESULT_OK to the caller and closes the screen. The loading dialog is cancelled on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 删除申报表请求回调。
 */
class DeleteDeclarationCallback implements ResponseListener<BasicInfoBean> {
    /** 页面实例 */
    final DeleteDeclarationTableActivity activity;

    DeleteDeclarationCallback(DeleteDeclarationTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        // The application context keeps the toast independent of this screen's window.
        Toast.makeText(activity.getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BasicInfoBean bean) {
        // Only code 1 counts as success. The result is set to RESULT_OK and the activity
        // finishes before its message shows.
        if (bean != null && bean.getCode() == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            // The application context lets this toast show even though the activity has just
            // finished.
            Toast.makeText(activity.getApplication(), bean.getMsg(), 1000).show();
        } else {
            // Covers both a null body and any code other than 1.
            Toast.makeText(activity.getApplication(), "删除申报表失败!", 1000).show();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
