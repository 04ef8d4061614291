/*
 * Handles the result of submitting the deposit account report. Code 1 counts as success and ends
 * the activity with RESULT_OK, while anything else shows a save error. The loading dialog is
 * cancelled afterwards in every case.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

//存款账户报告提交
class DepositSaveCallback implements ResponseListener<BasicInfoBean> {
	final DepositAccountReportActivity activity;

	DepositSaveCallback(DepositAccountReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
		Toast.makeText(activity, "存款账户账号报告提交失败!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(BasicInfoBean response) {
		// Success here is code 1, unlike the list callbacks, which test for 0.
		if (null != response && response.getCode() == 1) {
			MessageToast.showToast(activity.getApplication(), response.getMsg());
			// RESULT_OK tells the starting screen that the report was saved.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			MessageToast.showToast(activity.getApplication(), "数据保存错误!");
		}
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
	}
}
