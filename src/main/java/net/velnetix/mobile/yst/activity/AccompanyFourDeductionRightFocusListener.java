/*
 * Checks the amount typed into the fragment's deduction field on each focus change and, when
 * valid, stores it in the body and refreshes the ending figure.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

class AccompanyFourDeductionRightFocusListener implements View.OnFocusChangeListener {
	final AccompanyFour_Fragment fragment;
	private final MessageXGMFourList.Body body;

	AccompanyFourDeductionRightFocusListener(AccompanyFour_Fragment fragment,
			MessageXGMFourList.Body body) {
		this.fragment = fragment;
		this.body = body;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String temp = fragment.actualDeductionRight.getText().toString();
		if (temp == null || temp.toString() == null
				|| "".equals(temp.toString())) {
			return;
		}
		boolean result = fragment.validateNonNegative(temp.toString());
		// Short-circuits, so the right-deduction check runs only on non-negative text.
		boolean result5 = result && fragment.validateRightDeduction(temp);

		if (result && result5) {
			body.setBQSJDJSE(temp.toString());
			fragment.updateRightEnding(body);
		}

		// Runs for accepted and rejected input alike, so rejected text reverts to the stored
		// amount.
		fragment.actualDeductionRight.setText(fragment
				.formatAmount(fragment.parseValue(body.getBQSJDJSE())));

	}
}
