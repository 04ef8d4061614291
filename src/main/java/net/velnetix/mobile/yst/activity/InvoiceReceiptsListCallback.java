/*
 * Fills the invoice receipts list from a server reply. A non-empty result replaces the contents of
 * the activity's resultList, which is handed to the adapter and redrawn. A null or empty result
 * shows a no-information toast and keeps the old rows. Errors show a retry toast, and the loading
 * dialog is closed on both paths.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptsListCallback implements
		ResponseListener<FPLingYongZLBean> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsListCallback(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		MessageToast.showToast(activity.getApplication(),
				"请求错误,请重新请求!");
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(FPLingYongZLBean arg0) {
		activity.loadingDialog.cancel();
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getResult() != null
				&& arg0.getData().getResult().size() > 0) {
			// Clearing first means a repeated query replaces the rows instead of appending them.
			activity.resultList.clear();
			activity.resultList.addAll(arg0.getData().getResult());
			activity.adapter.setItems(activity.resultList);
			activity.adapter.notifyDataSetChanged();
		} else {
			MessageToast.showToast(activity.getApplication(),
					activity.resources.getString(R.string.yst_no_invoice_information));
		}
	}
}
