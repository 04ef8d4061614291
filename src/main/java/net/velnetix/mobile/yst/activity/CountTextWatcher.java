package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * 份数输入监听：金额 = 份数 × 发票面额 (fpMe)，如 VerificationAll_Activity 的 JE。Before an
 * invoice code is picked fpMe is empty and the amount is left as typed.
 */
class CountTextWatcher implements TextWatcher {
	final Verification_Activity activity;

	CountTextWatcher(Verification_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.fpMe == null || activity.fpMe.equals("")) {
			return;
		}
		// An empty count is 0; for example count 20 at face value 10 gives "200.00".
		double copies = Double.parseDouble(s == null || s.toString().equals("") ? "0" : s.toString());
		activity.amountText.setText(String.format(Locale.US, "%.2f", copies * Double.parseDouble(activity.fpMe)));
	}
}
