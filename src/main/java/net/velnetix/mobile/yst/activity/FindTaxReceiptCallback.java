/*
 * Fills the message view of AddTaxValueKind_Activity with the name of the first ticket kind the
 * lookup returns. It dismisses the loading dialog once the request ends, whatever the outcome.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.FindTaxReceiptBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 根据票种获取票种名称
 * 
 */
class FindTaxReceiptCallback implements ResponseListener<FindTaxReceiptBean> {
	final AddTaxValueKind_Activity activity;

	FindTaxReceiptCallback(AddTaxValueKind_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		// A failed lookup shows no message and leaves the message view as it was.
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(FindTaxReceiptBean bean) {
		if (null != bean.getData() && null != bean.getData().getResult() && !bean.getData().getResult().isEmpty()) {
			// Only the first result is used. Appending an empty string turns the name into text,
			// so a null name appears as the word null.
			activity.messageView.setText(bean.getData().getResult().get(0).getFPZL_MC() + "");
		}
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
