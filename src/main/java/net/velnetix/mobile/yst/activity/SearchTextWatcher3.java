package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxCodeActivity）
 */
class SearchTextWatcher3 extends SearchBoxWatcher {
	SearchTextWatcher3(TaxCodeActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
