/*
 * Maps the pull direction to a page number for HasAppointmentsFragment. It then posts a
 * HasAppointmentsRefreshTask to the fragment's handler to run 500 ms later.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class HasAppointmentsRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {
		final HasAppointmentsFragment fragment;

		HasAppointmentsRefreshListener(HasAppointmentsFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			com.dance.ptrlib.RefreshMode refreshMode = fragment.pullListView.getCurrentMode();
			// A pull from the start reloads page 1. A pull from the end asks for the page after
			// the last one received, so pageIndex 2 gives 3. Any other mode leaves pageNumber as
			// it was.
			if (refreshMode == com.dance.ptrlib.RefreshMode.PULL_FROM_START) {
				fragment.pageNumber = 1;
			} else if (refreshMode == com.dance.ptrlib.RefreshMode.PULL_FROM_END) {
				fragment.pageNumber = fragment.pageIndex + 1;
			}

			fragment.handler.postDelayed(new HasAppointmentsRefreshTask(this), 500);
		}
	}
