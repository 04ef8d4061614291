/*
 * Loads taxpayer and contact details into BaseCanMessage_Activity. The whole response is stored in
 * taxpayerInfo. The first taxpayer record fills the header text lines and the applicant field. A
 * non-empty contact list is posted to the activity's handler with what = 2, and
 * AdapterUpdateHandler builds the list adapter from it. Every response writes today's date to
 * txtLine5, and the loading dialog is closed last.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 纳税人信息回调
 */
class TaxpayersCallback implements ResponseListener<TaxpayersHandlingBean> {
    
    final BaseCanMessage_Activity activity;
    
    TaxpayersCallback(BaseCanMessage_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        // On error taxpayerInfo, the header lines and the date line keep their earlier values.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(TaxpayersHandlingBean taxpayersHandlingBean) {
        // Stored before the checks, null included; the appEdit line below reads through this
        // field, so this assignment must come first.
        activity.taxpayerInfo = taxpayersHandlingBean;

        if (taxpayersHandlingBean != null) {
            if (taxpayersHandlingBean.getData() != null) {
                if (taxpayersHandlingBean.getData().getNsrxx() != null) {
                    if (taxpayersHandlingBean.getData().getNsrxx().size() > 0) {
                        // Only the first taxpayer record is shown, and contacts are posted only
                        // when that record is present.
                        if (taxpayersHandlingBean.getData().getNsrxx().get(0) != null) {
                            activity.txtLine1.setText(taxpayersHandlingBean.getData().getNsrxx().get(0).getNSRMC());
                            activity.txtLine2.setText(taxpayersHandlingBean.getData().getNsrxx().get(0).getNSRSBH());
                            activity.txtLine3.setText(taxpayersHandlingBean.getData().getNsrxx().get(0).getDJZCLX_MC());
                            activity.txtLine4.setText(taxpayersHandlingBean.getData().getNsrxx().get(0).getFDDBRMC());
                            activity.appEdit.setText(activity.taxpayerInfo.getData().getNsrxx().get(0).getBSRMC());
                            ArrayList<TaxpayersHandlingBean.JBRXX> jbxxContacts = taxpayersHandlingBean.getData().getJbrxx();

                            if (jbxxContacts != null) {
                                if (jbxxContacts.size() > 0) {
                                    // Handed to the handler instead of being bound here;
                                    // AdapterUpdateHandler matches what = 2 and casts obj back to
                                    // this list type, so both sides must keep the same code and
                                    // type.
                                    Message jbrMessage = activity.handler.obtainMessage();
                                    jbrMessage.what = 2;
                                    jbrMessage.obj = jbxxContacts;
                                    jbrMessage.sendToTarget();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Formatted as yyyy-MM-dd in the default time zone and written even when the response held
        // no taxpayer.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        activity.txtLine5.setText(date);

        // Closed after all views are set, on every response path.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
