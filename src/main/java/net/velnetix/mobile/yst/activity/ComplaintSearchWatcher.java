package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxComplaintActivity）
 */
class ComplaintSearchWatcher extends SearchBoxWatcher {
	ComplaintSearchWatcher(TaxComplaintActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
