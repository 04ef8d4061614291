/*
 * Sets quotaLimit on the receipt form from the LJGPJE value of the first result, then cancels the
 * loading dialog. An error only cancels it. A null LJGPJE or an empty result list leaves
 * quotaLimit unchanged, and an empty string sets it to 0. The amount watcher checks typed counts
 * against this quotaLimit minus usedAmount.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.net.ResponseListener;

// 最高限额
	class InvoiceReceiptZgxeCallback implements
			ResponseListener<FPLingYongZGXE> {
		final InvoiceReceipt_Activity activity;

		InvoiceReceiptZgxeCallback(
				InvoiceReceipt_Activity invoiceReceipt_Activity) {
			activity = invoiceReceipt_Activity;
		}

		@Override
		public void onError(VolleyError error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

		}

		@Override
		public void onResponse(FPLingYongZGXE zgxe) {
			if (zgxe != null && zgxe.getData() != null
					&& zgxe.getData().getResult() != null) {
				ArrayList<FPLingYongZGXE.Result> result = zgxe.getData()
						.getResult();
				if (result.size() > 0 && result.get(0).getLJGPJE() != null) {
					String v = result.get(0).getLJGPJE().equals("") ? "0"
							: result.get(0).getLJGPJE();
					// LJGPJE may carry a decimal fraction, e.g. "5000" gives 5000; "12.5" is
					// truncated to 12.
					activity.quotaLimit = (int) Double.parseDouble(v);
				}
			}
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}

	}
