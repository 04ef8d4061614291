/*
 * Turns a pull gesture into a page request. Pulling from the start resets pageIndex to 1, and
 * pulling from the end asks for pageNumber + 1. The reload runs 500 ms later through
 * RelatedApplicationReloadTask.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;
import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.OnRefreshListener;

class RelatedApplicationRefreshListener implements OnRefreshListener<ListView> {
	final Related_ApplicationActivity activity;

	RelatedApplicationRefreshListener(final Related_ApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		final RefreshMode mode = activity.refreshListView.getCurrentMode();
		if (RefreshMode.PULL_FROM_START == mode) {
			activity.pageIndex = 1;
		} else if (RefreshMode.PULL_FROM_END == mode) {
			// For example, after page 2 has been served, pageNumber is 2 and the next request is
			// for page 3.
			activity.pageIndex = (activity.pageNumber + 1);
		}

		activity.refreshHandler.postDelayed(
				new RelatedApplicationReloadTask(this), 500);
	}
}
