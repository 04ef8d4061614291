/*
 * Handles the reply to a save-debit request from AgainDeduction_Activity. It shows the server's
 * info message on success, or a generic request-error string on failure, and dismisses the loading
 * dialog in both cases.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class AgainDeductionSaveDebitCallback implements ResponseListener<SaveDebitBeanList> {
	final AgainDeduction_Activity activity;

	AgainDeductionSaveDebitCallback(AgainDeduction_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		activity.showToast(R.string.yst_error_request);
	}

	@Override
	public void onResponse(SaveDebitBeanList bean) {
		// A null reply shows no toast at all; only the dialog is dismissed.
		if (null != bean) {
			Toast.makeText(activity.getApplication(), bean.getINFO_MESSAGE(), Toast.LENGTH_SHORT).show();
		}
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
