package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

class AccompanyFourFocusListener3 implements View.OnFocusChangeListener {
	final AccompanyFour_Fragment fragment;
	private final MessageXGMFourList.Body body;

	AccompanyFourFocusListener3(AccompanyFour_Fragment fragment,
			MessageXGMFourList.Body body) {
		this.fragment = fragment;
		this.body = body;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String temp = fragment.bqsjdjseInput.getText().toString();
		if (temp == null || temp.toString() == null
				|| "".equals(temp.toString())) {
			return;
		}
		boolean result = fragment.isNumeric(temp.toString());
		boolean result5 = result && fragment.isValidAmount(temp);

		if (result && result5) {
			body.setBQSJDJSE(temp.toString());
			fragment.updateTotals(body);
		}

		fragment.bqsjdjseInput.setText(fragment
				.formatAmount(fragment.parseAmount(body.getBQSJDJSE())));

	}
}
