package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（ReDianWenTi_Activity）
 */
class SearchTextWatcher2 extends SearchBoxWatcher {
	SearchTextWatcher2(ReDianWenTi_Activity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
