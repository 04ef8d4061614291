package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（CodeListActivity、DepositAccountReportActivity）
 */
class SearchTextWatcher extends SearchBoxWatcher {
	SearchTextWatcher(CodeListActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}

	SearchTextWatcher(DepositAccountReportActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
