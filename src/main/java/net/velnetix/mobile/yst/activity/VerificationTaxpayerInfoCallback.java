/*
 * Callback for the taxpayer lookup. It keeps the reply in taxpayerBean and fills three text fields
 * from the first taxpayer entry when there is one. It then writes today's date into base5Text and
 * closes the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 纳税人基本信息查询回调
 */
class VerificationTaxpayerInfoCallback implements ResponseListener<TaxpayersHandlingBean> {
    final Verification_Activity activity;
    VerificationTaxpayerInfoCallback(Verification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        	activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(TaxpayersHandlingBean response) {
    	activity.taxpayerBean = response;
    	// Each link of the chain is checked, so a null reply, missing data, an empty list or a
    	// null first entry leaves the fields unchanged.
    	if(activity.taxpayerBean!=null && activity.taxpayerBean.getData()!=null
    			&& activity.taxpayerBean.getData().getNsrxx()!=null && activity.taxpayerBean.getData().getNsrxx().size()>0
    			&& activity.taxpayerBean.getData().getNsrxx().get(0)!=null) {
    		activity.base1Text.setText(activity.taxpayerBean.getData().getNsrxx().get(0).getNSRMC());
            activity.base5Text.setText(activity.taxpayerBean.getData().getNsrxx().get(0).getXTSJ());
            activity.base6Text.setText(activity.taxpayerBean.getData().getNsrxx().get(0).getFDDBRMC());
    	}
    	// This runs whatever the reply was, so base5Text always ends up with the current date in
    	// year-month-day form, replacing the value set just above.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    	String date = format.format(new Date());
        activity.base5Text.setText(date);

        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        	activity.loadingDialog.cancel();
        }
    }
}
