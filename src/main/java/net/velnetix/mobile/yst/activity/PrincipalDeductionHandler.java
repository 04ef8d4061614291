/*
 * A Handler bound to Principal_deductionActivity whose handleMessage is empty, so any message sent
 * to it is dropped.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class PrincipalDeductionHandler extends Handler {

    final Principal_deductionActivity activity;

    PrincipalDeductionHandler(Principal_deductionActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
