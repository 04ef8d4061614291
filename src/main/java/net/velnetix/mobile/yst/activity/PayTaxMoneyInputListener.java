/*
 * Input listener for PayTaxMoney_Activity that keeps a reference to the activity but does nothing
 * with any text it receives.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.OnInputListener;

class PayTaxMoneyInputListener implements OnInputListener {

    final PayTaxMoney_Activity activity;

    PayTaxMoneyInputListener(PayTaxMoney_Activity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onInput(String content) {
    }
}
