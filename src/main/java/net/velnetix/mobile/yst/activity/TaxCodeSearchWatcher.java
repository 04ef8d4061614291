package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxCodeActivity）
 */
class TaxCodeSearchWatcher extends SearchBoxWatcher {
	TaxCodeSearchWatcher(TaxCodeActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
