/*
 * Turns a pull gesture on the code list into a page request. Pulling from the start resets to page
 * 1, and pulling from the end asks for the page after the last one loaded. The fetch runs 500 ms
 * later through CodeListRefreshTask.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class CodeListRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final CodeListActivity activity;

    CodeListRefreshListener(CodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mode = activity.pullListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
            activity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
            // Example: page 3 was last loaded, so pageIndex becomes 4. Any other mode leaves
            // pageIndex unchanged.
            activity.pageIndex = activity.page + 1;
        }
        activity.handler.postDelayed(new CodeListRefreshTask(this), 500);
    }
}
