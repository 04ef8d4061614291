package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（ScaleTaxFragment）
 */
class ScaleTaxSearchWatcher extends SearchBoxWatcher {
	ScaleTaxSearchWatcher(ScaleTaxFragment activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
