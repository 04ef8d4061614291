package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 货物劳务输入监听：输入时检查数值，负数或非数字时提示“您输入的数字有误！”。The value itself is
 * stored by the row's focus listener.
 */
class ValueTextWatcher implements TextWatcher {
	final CurrentYear_Fragment fragment;

	ValueTextWatcher(CurrentYear_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text is skipped, so clearing the field shows no message.
		if (s != null && !"".equals(s.toString())) {
			fragment.isNotNegative(s.toString());
		}
	}
}
