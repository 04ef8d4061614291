package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;
import com.dance.ptrlib.i;
import com.dance.ptrlib.l;

class RelatedApplicationRefreshListener implements l<ListView> {
	final Related_ApplicationActivity activity;

	RelatedApplicationRefreshListener(final Related_ApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(final PullToRefreshBase<ListView> refreshView) {
		final i mode = activity.refreshListView.getCurrentMode();
		// Pull from start reloads page 1. Pull from end requests the page after the last one
		// loaded, e.g. pageNumber 3 gives 4. Other modes keep pageIndex.
		if (i.PULL_FROM_START == mode) {
			activity.pageIndex = 1;
		} else if (i.PULL_FROM_END == mode) {
			activity.pageIndex = (activity.pageNumber + 1);
		}

		// loadData runs 500 ms later on refreshHandler.
		activity.refreshHandler.postDelayed(
				new RelatedApplicationReloadTask(this), 500);
	}
}
