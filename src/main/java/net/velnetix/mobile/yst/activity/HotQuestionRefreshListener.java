/*
 * Turns a pull on ReDianWenTi_Activity's list into a page load: pageIndex is set from the pull
 * direction, then HotQuestionLoadTask is posted to refreshHandler to run 500 ms later.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class HotQuestionRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final ReDianWenTi_Activity activity;

    HotQuestionRefreshListener(ReDianWenTi_Activity reDianWenTi_Activity) {
        this.activity = reDianWenTi_Activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mMode = activity.refreshListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mMode) {
            // A top pull restarts at page 1, and a bottom pull asks for the page after pageNumber,
            // e.g. 3 after 2.
            activity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mMode) {
            activity.pageIndex = activity.pageNumber + 1;
        }
        activity.refreshHandler.postDelayed(new HotQuestionLoadTask(this), 500);
    }
}
