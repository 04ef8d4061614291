/*
 * Handles a delete request's response for ValueAddedTaxTable_Activity by mapping result codes to
 * actions. Code 2 sends empty message 100 to uiHandler. Code -1 tells the user the data is already
 * declared and cannot be deleted. Any other code, or a null result, shows a delete-submit error. A
 * network error shows the shared request-error text as a long toast, and each path cancels the
 * dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class DeleteCallback implements ResponseListener<BasicInfoBean> {

    final ValueAddedTaxTable_Activity activity;

    DeleteCallback(ValueAddedTaxTable_Activity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        Toast.makeText(activity.getApplication(), activity.getResources().getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onResponse(BasicInfoBean result) {
        if (result != null) {
            // Success for delete is code 2, unlike the code 1 that DeclareSaveCallback and
            // SaveDataCallback accept.
            if(result.getCode() == 2) {
                if (activity.uiHandler != null) {
                    activity.uiHandler.sendEmptyMessage(100);
                }
            } else if (result.getCode() == -1) {
                MessageToast.showToast(activity.getApplication(), "已申报,不允许删除数据!");
            } else {
                MessageToast.showToast(activity.getApplication(), "删除接口提交错误!");
            }
        } else {
            MessageToast.showToast(activity.getApplication(), "删除接口提交错误!");
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
