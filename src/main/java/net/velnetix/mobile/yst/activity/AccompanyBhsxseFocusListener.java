/*
 * Focus listener that checks the typed tax-excluded sales amount, writes it into the shared body
 * and has the fragment refresh the figures that depend on it. If the text is refused, the field is
 * reset to the last stored amount, formatted by the fragment.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 不含税销售额焦点改变的监听
 */
class AccompanyBhsxseFocusListener implements View.OnFocusChangeListener {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyBhsxseFocusListener(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
        this.fragment = fragment;
        this.body = body;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so this runs both when the field gains focus and when it loses
        // it. Empty text leaves the field and the body untouched.
        String str = fragment.taxExcludedSalesEdit.getText().toString();
        if(str!=null && str.toString()!=null && !"".equals(str.toString())) {
            if (fragment.moneyFormat(str.toString())
            		&& fragment.isNonNegative(str.toString())) {
                body.setJSXSE_BHSXSE(str.toString());
                fragment.updateTaxIncludedSales(body);
                fragment.updateTaxExcludedSales(body);
            } else {
                fragment.taxExcludedSalesEdit.setText(fragment.formatAmount(fragment.parseAmount(body.getJSXSE_BHSXSE())));
            }
        }
    }
}
