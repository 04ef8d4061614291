package net.velnetix.mobile.yst.invoice;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 识别号或机器编号输入：只接受 isValidIdentifier 允许的字母、数字、'|' 和 '-'。
 */
class IdentifyKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|-"
			.toCharArray();
	final TaxInvoiceActivity activity;

	IdentifyKeyListener(TaxInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
