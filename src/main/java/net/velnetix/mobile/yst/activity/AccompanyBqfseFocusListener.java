/*
 * Focus listener for the current-period amount. Text that moneyFormat accepts goes into the body,
 * and then the closing balance is refreshed. Text it refuses is overwritten with the stored
 * amount, formatted by the fragment.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 本期发生额焦点改变的监听
 */
class AccompanyBqfseFocusListener implements View.OnFocusChangeListener {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyBqfseFocusListener(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
        this.fragment = fragment;
        this.body = body;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String str = fragment.currentIncomeEdit.getText().toString();
        if(str!=null && str.toString()!=null && !"".equals(str.toString())) {
            // There is no sign or limit check here, unlike the other focus listeners, so
            // moneyFormat alone decides.
            if (fragment.moneyFormat(str.toString())) {
                body.setKCE_BQFSE(str.toString());
                fragment.updateClosingBalance(body);
            } else {
                fragment.currentIncomeEdit.setText(fragment.formatAmount(fragment.parseAmount(body.getKCE_BQFSE())));
            }
        }
    }
}
