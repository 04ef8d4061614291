/*
 * Turns a pull-to-refresh gesture into a page request. Pulling from the start resets to page 1,
 * and pulling from the end asks for the next page. The load runs 500 ms later on the activity's
 * handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class IoviceRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {
	final Iovice_Activity activity;

	IoviceRefreshListener(Iovice_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		com.dance.ptrlib.RefreshMode mode = activity.listView.getCurrentMode();

		if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
			activity.pageSize = 1;

		} else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
			// For example, after pages 1 and 2 have loaded, pageNo is 2 and this requests page 3.
			activity.pageSize = activity.pageNo + 1;

		}
		activity.handler.postDelayed(new IoviceRefreshRunnable(this), 500);
	}
}
