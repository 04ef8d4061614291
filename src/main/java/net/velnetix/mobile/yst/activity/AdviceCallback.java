/*
 * Handles the server reply to a feedback submission from Advice_Activity. Either outcome first
 * dismisses the activity's loading dialog. A successful reply clears the title and detail fields
 * and closes the screen, while a failure leaves the typed input in place.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.Advice;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 功能：意见反馈回调接口
 * 
 */
class AdviceCallback implements ResponseListener<Advice> {
	final Advice_Activity activity;

	AdviceCallback(Advice_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
		MessageToast.showToast(activity.getApplication(), "提交意见错误!");
	}

	@Override
	public void onResponse(Advice json) {
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
		if (null != json) {
			MessageToast.showToast(activity.getApplication(), "意见反馈成功!");
			activity.titleEdit.setText("");
			activity.detailEdit.setText("");
			activity.finish();
		} else {
			MessageToast.showToast(activity.getApplication(), "提交意见错误!");
		}
	}
}
