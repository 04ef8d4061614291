/*
 * Handles a DZSPHM lookup for ValueAddedTaxTable_Activity. Code 0 sends the bean's DZSPHM to
 * uiHandler as message 20, and code -2 reports that no levied tax arrears were found. A null bean
 * shows report_null, network errors show data_back_wrong, and the dialog is cancelled in each
 * path.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.DzsphmBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class ValueAddedTaxDzsphmCallback implements ResponseListener<DzsphmBean> {
    ValueAddedTaxDzsphmCallback(ValueAddedTaxTable_Activity valueAddedTaxTable_Activity) {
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
    public void onResponse(DzsphmBean dzsphmBean) {
        if (dzsphmBean != null) {
            if (dzsphmBean.getCode() == -2) {
                Toast.makeText(activity, "查询不到应征欠税信息!", Toast.LENGTH_SHORT).show();
            } else if (dzsphmBean.getCode() == 0) {
                if (activity.uiHandler != null) {
                    Message msg = activity.uiHandler.obtainMessage();
                    msg.what = 20;
                    msg.obj = dzsphmBean.getDZSPHM();
                    msg.sendToTarget();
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
