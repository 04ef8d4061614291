package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（ReDianWenTi_Activity）
 */
class HotQuestionSearchWatcher extends SearchBoxWatcher {
	HotQuestionSearchWatcher(ReDianWenTi_Activity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
