package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxGuideActivity）
 */
class GuideSearchWatcher2 extends SearchBoxWatcher {
	GuideSearchWatcher2(TaxGuideActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
