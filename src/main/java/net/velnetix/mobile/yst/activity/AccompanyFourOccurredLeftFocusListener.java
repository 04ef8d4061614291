/*
 * Validates and stores the occurredLeft amount of AccompanyFour_Fragment whenever that field's
 * focus changes, gaining or losing alike. Non-empty text that passes validation goes into the
 * body's BQFSE and the dependent totals are recalculated. The field is then rewritten from the
 * body. Empty text leaves both the field and the body untouched.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

class AccompanyFourOccurredLeftFocusListener implements View.OnFocusChangeListener {

    final AccompanyFour_Fragment activity;

    private final MessageXGMFourList.Body body;

    AccompanyFourOccurredLeftFocusListener(AccompanyFour_Fragment activity, MessageXGMFourList.Body body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = activity.occurredLeft.getText().toString();
        if (text == null || text.toString() == null || "".equals(text.toString())) {

        } else {
            // Only text passing validateNonNegative is stored; row 3 and the ending balance are
            // then recalculated.
            if (activity.validateNonNegative(text.toString())) {
                body.setBQFSE(text.toString());
                activity.calcPayableDeduction(body);
                activity.updateLeftEnding(body);
            }
            // Runs even when validation fails, so rejected text is replaced by the body's existing
            // BQFSE amount, parsed and formatted.
            activity.occurredLeft.setText(activity.formatAmount(activity.parseValue(body.getBQFSE())));
        }
    }
}
