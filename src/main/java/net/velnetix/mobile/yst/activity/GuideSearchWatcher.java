package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（GuideListActivity）
 */
class GuideSearchWatcher extends SearchBoxWatcher {
	GuideSearchWatcher(GuideListActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
