package net.velnetix.mobile.yst.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 购票人员身份证输入：只接受数字和校验位 X。
 */
class NumberKeysListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789Xx".toCharArray();
	final InvoiceReceiptActivity activity;

	NumberKeysListener(InvoiceReceiptActivity activity) {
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
