/*
 * Handles the remaining-amount reply for the invoice receipt screen. The first result's PZZL_ZJE
 * value is parsed into the activity's remainingAmount, which becomes 0 when that value is null. A
 * null or empty result list leaves remainingAmount unchanged. The loading dialog is closed after
 * both a reply and an error.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.net.ResponseListener;

// 剩余额度（金额）
class InvoiceReceiptJcdeCallback implements
		ResponseListener<FPLingYongJCDE> {
	final InvoiceReceipt_Activity activity;

	InvoiceReceiptJcdeCallback(InvoiceReceipt_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(FPLingYongJCDE arg0) {
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getResult() != null
				&& arg0.getData().getResult().size() > 0) {
			ArrayList<FPLingYongJCDE.Result> list = arg0.getData().getResult();
			if (list.get(0).getPZZL_ZJE() != null) {
				String str = list.get(0).getPZZL_ZJE();
				// An empty string is read as zero, so parseDouble is not handed "".
				if (str.equals("")) {
					str = "0";
				}
				// The int cast drops any fraction, so "1500.75" gives 1500.
				activity.remainingAmount = (int) Double.parseDouble(str);
			}else {
				activity.remainingAmount = 0;
			}
			
		}
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
