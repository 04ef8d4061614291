/*
 * Handles a tax query for ValueAddedTaxTable_Activity by scanning the returned rows. Each row
 * whose NSRLX_DM equals the fixed code 101010203 has its YZPZXH sent to uiHandler as message 19. A
 * missing or empty list shows report_null, a network error shows data_back_wrong, and the dialog
 * is cancelled in each path.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ValueAddedTaxQueryCallback implements ResponseListener<Tax_queryBeanList> {
    ValueAddedTaxQueryCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
        activity = valueAddedTaxTable_Activity;
    }

    final ValueAddedTaxTable_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.data_back_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Tax_queryBeanList tax_queryBeanList) {
        if (tax_queryBeanList != null && tax_queryBeanList.getData() != null && tax_queryBeanList.getData().size() > 0) {
            if (activity.uiHandler != null) {
                // One message goes out per matching row, so several matches reach the handler
                // several times, and no match sends nothing and shows no toast.
                for (Tax_queryBean taxQueryBean : tax_queryBeanList.getData()) {
                    if (taxQueryBean != null && taxQueryBean.getNSRLX_DM() != null && "101010203".equals(taxQueryBean.getNSRLX_DM())) {
                        Message msg = activity.uiHandler.obtainMessage();
                        msg.what = 19;
                        msg.obj = taxQueryBean.getYZPZXH();
                        msg.sendToTarget();
                    }
                }
            }
        } else {
            Toast.makeText(activity, R.string.report_null, Toast.LENGTH_SHORT).show();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
