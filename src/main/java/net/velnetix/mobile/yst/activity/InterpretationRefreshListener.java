/*
 * Turns a pull gesture into a page number and schedules a reload. A pull from the start resets
 * pageNum to 1. A pull from the end asks for pageIndex + 1, e.g. 3 after page 2 loaded. Any other
 * mode leaves pageNum as it was.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class InterpretationRefreshListener implements
			com.dance.ptrlib.OnRefreshListener<ListView> {
	final InterpretationActivity activity;

	InterpretationRefreshListener(
			InterpretationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		final com.dance.ptrlib.RefreshMode mode = activity.listView.getCurrentMode();
		if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
			activity.pageNum = 1;
		} else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
			activity.pageNum = activity.pageIndex + 1;
		}

		// The request runs 500 ms later through the activity's handler.
		activity.handler.postDelayed(new InterpretationRefreshTask(this), 500);
	}
}
