package net.velnetix.mobile.yst.activity;

/**
 * 搜索框输入监听（TaxConsultationActivity）
 */
class ConsultationSearchWatcher extends SearchBoxWatcher {
	ConsultationSearchWatcher(TaxConsultationActivity activity) {
		super(activity.searchButton, activity.clearButton);
	}
}
