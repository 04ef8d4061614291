/*
 * Turns a pull on the navigation list into the page to request. It then runs the activity's
 * requestList 500 ms later through a NavRefreshTask posted on the activity's handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class NavRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

	final TaxnavigationActivity activity;
	
	NavRefreshListener(TaxnavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		com.dance.ptrlib.RefreshMode mode = activity.listView.getCurrentMode();
		if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
			// A pull from start reloads page 1; a pull from end asks for the page after the last
			// one loaded, so firstPage 3 requests 4.
			activity.currentPage = 1;
		} else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
			activity.currentPage = activity.firstPage + 1;
		}
		activity.handler.postDelayed(new NavRefreshTask(this), 500);

	}

}
