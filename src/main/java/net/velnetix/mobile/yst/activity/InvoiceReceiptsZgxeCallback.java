/*
 * Handles the limit reply for the invoice receipts screen. The first result's LJGPJE value is
 * parsed and passed to the adapter's setQuotaLimit. The loading dialog is closed after both
 * success and error.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.net.ResponseListener;

//发票领用-最高限额
class InvoiceReceiptsZgxeCallback implements
		ResponseListener<FPLingYongZGXE> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsZgxeCallback(InvoiceReceiptsActivity activity) {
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
	public void onResponse(FPLingYongZGXE arg0) {
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getResult() != null) {
			ArrayList<FPLingYongZGXE.Result> list = arg0.getData()
					.getResult();
			// An empty list or a null LJGPJE leaves the quota limit unchanged. Empty text counts
			// as zero, and the int cast drops any fraction.
			if (list.size() > 0
					&& list.get(0).getLJGPJE() != null) {
				String str = list.get(0).getLJGPJE();
				if (str.equals("")) {
					str = "0";
				}
				activity.adapter
						.setQuotaLimit((int) Double
								.parseDouble(str));
			}
		}
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
}
