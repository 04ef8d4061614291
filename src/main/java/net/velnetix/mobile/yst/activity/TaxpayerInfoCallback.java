/*
 * Fills MachinePlayInvoice_Activity with the taxpayer lookup. The first taxpayer record supplies
 * four info texts and the applicant name. A non-empty JBRXX list is sent as message 2 to the
 * activity's handler, which builds the row list. The response is stored in taxpayerInfo before any
 * check. Today's date is written to infoText5 whether or not data arrived.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean.JBRXX;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 纳税人信息查询返回结果
 */
class TaxpayerInfoCallback
        implements ResponseListener<TaxpayersHandlingBean> {

    final MachinePlayInvoice_Activity activity;

    TaxpayerInfoCallback( MachinePlayInvoice_Activity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse( TaxpayersHandlingBean t ) {
        activity.taxpayerInfo = t;

        if ( t != null && t.getData() != null ) {

            if ( t.getData().getNsrxx() != null && t.getData().getNsrxx().size() > 0 ) {
                activity.infoText1.setText( t.getData().getNsrxx().get( 0 ).getNSRMC() );
                activity.infoText2.setText( t.getData().getNsrxx().get( 0 ).getNSRSBH() );
                activity.infoText3.setText( t.getData().getNsrxx().get( 0 ).getDJZCLX_MC() );
                activity.infoText4.setText( t.getData().getNsrxx().get( 0 ).getFDDBRMC() );

                // activity.taxpayerInfo is the same object as t, assigned above, so this reads the
                // record already checked.
                activity.applicantEdit.setText( activity.taxpayerInfo.getData().getNsrxx().get( 0 ).getBSRMC() );

                ArrayList<JBRXX> jbrxxList = activity.taxpayerInfo.getData().getJbrxx();
                if ( null != jbrxxList && jbrxxList.size() > 0 ) {
                    // Sending the list as a message defers building the adapter until the handler
                    // processes it, instead of doing it inside this callback.
                    Message msg = activity.handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = jbrxxList;
                    msg.sendToTarget();
                }
            }

        }

        // Formatted in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
        String date = sdf.format( new Date() );

        activity.infoText5.setText( date );

        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

    }

}
