package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 字段 5（免税额）：输入变化时写回该行的 COL5。
 */
class ReliefExemptTaxWatcher implements TextWatcher {
	final MessageScaleTaxAdapter adapter;
	private final int position;

	ReliefExemptTaxWatcher(MessageScaleTaxAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Written back only while the row still exists, as the other relief watchers do.
		if (adapter.bodies.size() > position) {
			adapter.getBody(position).setCOL5(s == null ? "0.00" : s.toString());
		}
	}
}
