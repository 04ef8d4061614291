/*
 * Handles a save-debit request for ValueAddedTaxTable_Activity by showing the server's message
 * from the returned list, whatever its code. It then cancels the loading dialog if it is showing.
 * A null list shows nothing, and a network error shows yst_error_request.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ValueAddedTaxSaveDebitCallback implements ResponseListener<SaveDebitBeanList> {
    ValueAddedTaxSaveDebitCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
        activity = valueAddedTaxTable_Activity;
    }

    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
        // The resource id is passed directly, and Toast.makeText resolves it to its string.
        Toast.makeText(activity.getApplication(), R.string.yst_error_request, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(SaveDebitBeanList saveDebitBeanList) {
        if (saveDebitBeanList != null) {
            Toast.makeText(activity.getApplication(), saveDebitBeanList.getMsg(), Toast.LENGTH_SHORT).show();
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
