package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxGuideActivity）
 */
class TaxGuideSearchWatcher extends SearchBoxWatcher {
	TaxGuideSearchWatcher(TaxGuideActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
