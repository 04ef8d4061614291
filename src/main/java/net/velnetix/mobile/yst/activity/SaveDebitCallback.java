/*
 * Handles the reply to a save-debit request: a non-null reply shows its INFO_MESSAGE as a toast
 * with no check of a result code. The loading dialog is closed after both a reply and an error.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.SaveDebitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class SaveDebitCallback implements ResponseListener<SaveDebitBeanList> {
    SaveDebitCallback(AuditCollectionActivity activity)
    {
        this.activity=activity;
    }

    final AuditCollectionActivity activity;
    @Override
    public void onError(VolleyError error) {
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity.getApplication(), R.string.yst_error_request,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(SaveDebitBeanList message) {
        // A null reply shows nothing; only the dialog closes.
        if (message != null) {
            Toast.makeText(activity.getApplication(),
                    message.getINFO_MESSAGE(),
                    Toast.LENGTH_SHORT).show();
        }

        if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

}
