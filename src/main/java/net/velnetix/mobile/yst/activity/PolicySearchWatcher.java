package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（InterpretationActivity）
 */
class PolicySearchWatcher extends SearchBoxWatcher {
	PolicySearchWatcher(InterpretationActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
