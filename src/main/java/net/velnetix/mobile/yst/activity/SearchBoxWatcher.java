package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框输入监听：有文字时显示搜索和清空按钮，清空后隐藏，如 GuideListActivity 初始化时所做。
 * The search screens' watchers pass their two buttons here.
 */
class SearchBoxWatcher implements TextWatcher {
	private final View searchButton;
	private final View clearButton;

	SearchBoxWatcher(View searchButton, View clearButton) {
		this.searchButton = searchButton;
		this.clearButton = clearButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int visibility = s != null && s.length() > 0 ? View.VISIBLE : View.GONE;
		searchButton.setVisibility(visibility);
		clearButton.setVisibility(visibility);
	}
}
