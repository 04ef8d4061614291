package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 字段 4（免税销售额对应的进项税额）：输入变化时写回该行的 COL4。
 */
class ReliefInputTaxWatcher implements TextWatcher {
	final MessageScaleTaxAdapter adapter;
	private final int position;

	ReliefInputTaxWatcher(MessageScaleTaxAdapter adapter, int position) {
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
			adapter.getBody(position).setCOL4(s == null ? "0.00" : s.toString());
		}
	}
}
