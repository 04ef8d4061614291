/*
 * Stores the debit query results in the debitBeans field of AgainDeduction_Activity and pushes
 * them to its list adapter, then dismisses the loading dialog. Errors only dismiss the dialog.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.QueryDebitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class QueryDebitCallback implements ResponseListener<QueryDebitBeanList> {
	final AgainDeduction_Activity activity;

	QueryDebitCallback(AgainDeduction_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(QueryDebitBeanList json) {
		// A null reply or a null list keeps the debits already shown.
		if (null != json && null != json.getKKCXLIST()) {
			activity.debitBeans = json.getKKCXLIST();
			// If the adapter does not exist yet, the list is only stored on the activity.
			if (null != activity.debitBeans && null != activity.debitAdapter) {
				activity.debitAdapter.setDebits(activity.debitBeans);
				activity.debitAdapter.notifyDataSetChanged();
			}
		}
		if (null != activity.loadingDialog) {
			activity.loadingDialog.cancel();
		}
	}
}
