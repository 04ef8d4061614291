/*
 * Reacts to every focus change, gained or lost, on the fragment's occurredRight field. Non-empty
 * input that passes validateNonNegative is stored as BQFSE. The payable deduction is then
 * recalculated, followed by the left ending balance.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

/**
 * 本期发生额输入焦点变化监听器。
 */
class AccompanyFourOccurredRightFocusListener implements View.OnFocusChangeListener {
    /** 页面逻辑 */
    final AccompanyFour_Fragment fragment;
    private final MessageXGMFourList.Body body;

    AccompanyFourOccurredRightFocusListener(AccompanyFour_Fragment fragment, MessageXGMFourList.Body body) {
        this.fragment = fragment;
        this.body = body;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = fragment.occurredRight.getText().toString();
        if (text != null && text.toString() != null && !"".equals(text.toString())) {
            if (fragment.validateNonNegative(text.toString())) {
                body.setBQFSE(text.toString());
                fragment.calcPayableDeduction(body);
                fragment.updateLeftEnding(body);
            }
            // Runs even when validation fails, so the field is rebuilt from the bean's stored
            // BQFSE and rejected input reverts to the last accepted amount.
            fragment.occurredRight.setText(fragment.formatAmount(fragment.parseValue(body.getBQFSE())));
        }
    }
}
