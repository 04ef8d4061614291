/*
 * Handles the remaining-amount reply for the invoice receipts list. The first result's PZZL_ZJE
 * value is parsed and passed to the adapter's setTotalAmount. A null or empty result list leaves
 * the adapter untouched. The loading dialog is closed on both success and error.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.net.ResponseListener;

//发票领用-剩余额度(金额)
class InvoiceReceiptsJcdeCallback implements
		ResponseListener<FPLingYongJCDE> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsJcdeCallback(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(FPLingYongJCDE arg0) {
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getResult() != null
				&& arg0.getData().getResult().size() > 0) {
			ArrayList<FPLingYongJCDE.Result> list = arg0.getData()
					.getResult();
			// Starts at zero, so a null PZZL_ZJE still sets the adapter's total to 0.
			int jcde = 0;
			if (list.get(0).getPZZL_ZJE() != null) {
				String str = list.get(0).getPZZL_ZJE();
				if (str.equals("")) {
					str = "0";
				}
				// Empty text was turned into "0" just above, and the int cast drops any fraction,
				// so "99.9" gives 99.
				jcde = (int) Double.parseDouble(str);
			}
			// 发票领用-各类发票基础数据-发票领用剩余额度(金额)
			activity.adapter
					.setTotalAmount(jcde);
		}
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
}
