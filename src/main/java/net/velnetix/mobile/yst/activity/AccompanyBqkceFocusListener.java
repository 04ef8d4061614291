/*
 * Focus listener for the current-period deduction. The text must pass both moneyFormat and
 * isWithinLimit before it is stored, and then four dependent figures are recomputed from the body.
 * Otherwise the field is reset to the stored deduction.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 本期扣除额焦点改变的监听
 */
class AccompanyBqkceFocusListener implements View.OnFocusChangeListener {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyBqkceFocusListener(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
        this.fragment = fragment;
        this.body = body;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String str = fragment.currentDeductionEdit.getText().toString();
        if(str!=null && str.toString()!=null && !"".equals(str.toString())) {
            if (fragment.moneyFormat(str.toString())
            		&& fragment.isWithinLimit(str.toString())) {
                // The body is updated before the refresh calls, and each of those calls receives
                // that same body.
                body.setKCE_BQKCE(str.toString());
                fragment.updateClosingBalance(body);
                fragment.updateDeduction(body);
                fragment.updateTaxIncludedSales(body);
                fragment.updateTaxExcludedSales(body);
            } else {
                fragment.currentDeductionEdit.setText(fragment.formatAmount(fragment.parseAmount(body.getKCE_BQKCE())));
            }
        }
    }
}
