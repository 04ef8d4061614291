package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 购票人员身份证输入：只接受数字和校验位 X。Both invoice receipt forms use it.
 */
class BuyerIdKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789Xx".toCharArray();
	final Activity activity;

	BuyerIdKeyListener(Activity activity) {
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
