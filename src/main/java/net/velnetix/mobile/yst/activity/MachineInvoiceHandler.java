/*
 * Handler for MachinePlayInvoice_Activity. On message 2, sent by TaxpayerInfoCallback, it builds a
 * MachineInvoiceJbrAdapter from the JBRXX list it carries, attaches the adapter to jbrList and
 * lets the activity fit the list height. All other message codes are ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean.JBRXX;

class MachineInvoiceHandler
        extends Handler {

    final MachinePlayInvoice_Activity activity;

    MachineInvoiceHandler( MachinePlayInvoice_Activity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage( msg );
        switch ( msg.what ) {
            case 2:
                // msg.obj must be an ArrayList of JBRXX; the cast is unchecked. An empty list
                // leaves any earlier adapter in place.
                ArrayList<JBRXX> jbrxxList = (ArrayList<JBRXX>) msg.obj;
                if ( jbrxxList.size() > 0 ) {
                    activity.jbrAdapter = new MachineInvoiceJbrAdapter( activity, activity, jbrxxList );
                    activity.jbrList.setAdapter( activity.jbrAdapter );
                    activity.fitListHeight( activity.jbrList );
                }
                break;

            default:
                break;
        }
    }
}
