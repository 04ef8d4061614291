/*
 * Maps a pull gesture on the outlet list to a page number. Pulling from the start resets to page
 * 1, and pulling from the end asks for the page after the last one loaded. The reload runs 500 ms
 * later through ConsumingOutletsRefreshTask.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class ConsumingOutletsRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final ConsumingOutletsActivity activity;

    ConsumingOutletsRefreshListener(ConsumingOutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mode = activity.pullListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
            activity.currentPage = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
            // Example: pageNumber 2 gives currentPage 3; other modes leave currentPage as it was.
            activity.currentPage = activity.pageNumber + 1;
        }
        activity.handler.postDelayed(new ConsumingOutletsRefreshTask(this), 500);
    }
}
