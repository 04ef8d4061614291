/*
 * Focus listener for the fragment's actualDeductionLeft field. When focus changes, it validates
 * the typed amount, stores it in the bound body and recomputes the ending balance, then rewrites
 * the field from the body.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

//焦点事件
class AccompanyFocusListener implements View.OnFocusChangeListener {
	final AccompanyFour_Fragment fragment;
	private final MessageXGMFourList.Body body;

	AccompanyFocusListener(AccompanyFour_Fragment fragment, MessageXGMFourList.Body self) {
		this.fragment = fragment;
		this.body = self;
	}

	@Override
	public void onFocusChange(View view, boolean focus) {
		// This runs both when the field gains focus and when it loses it. An empty field is left
		// untouched.
		String amountBodyDJSE = fragment.actualDeductionLeft.getText().toString();
		if (!(amountBodyDJSE == null || amountBodyDJSE.toString() == null || "".equals(amountBodyDJSE.toString()))) {
			if (fragment.validateNonNegative(amountBodyDJSE.toString()) && fragment.validateLeftDeduction(amountBodyDJSE)) {
				body.setBQSJDJSE(amountBodyDJSE.toString());
				fragment.updateLeftEnding(body);
			}
			// This also runs when validation fails, so invalid input is replaced by the last
			// stored BQSJDJSE value, formatted.
			fragment.actualDeductionLeft.setText(fragment.formatAmount(fragment.parseValue(body.getBQSJDJSE())));
		}
	}
}
