/*
 * Pull-to-refresh listener for the guide list. It picks the page to request from the pull
 * direction, then schedules GuideRefreshTask after 500 ms.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class GuideRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {
	final GuideListActivity owner;

	GuideRefreshListener(GuideListActivity activity) {
		owner = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		com.dance.ptrlib.RefreshMode currentMode = owner.listView.getCurrentMode();
		if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == currentMode) {
			owner.pageNum = 1;
		} else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == currentMode) {
			// Pulling from the end asks for the page after the last loaded one, for example page 3
			// after page 2.
			owner.pageNum = owner.pageIndex + 1;
		}
		owner.handler.postDelayed(new GuideRefreshTask(this), 500);
	}
}
