/*
 * Turns a pull on PushMessageListActivity's list into a page load: pageIndex is chosen from the
 * pull direction, then PushMessageLoadTask is posted to refreshHandler to run 500 ms later.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class PushMessageRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final PushMessageListActivity activity;

    PushMessageRefreshListener(PushMessageListActivity pushMessageListActivity) {
        this.activity = pushMessageListActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mMode = activity.refreshListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mMode) {
            // A top pull reloads from page 1, a bottom pull asks for the page after pageNumber,
            // and any other mode keeps pageIndex.
            activity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mMode) {
            activity.pageIndex = activity.pageNumber + 1;
        }

        activity.refreshHandler.postDelayed(new PushMessageLoadTask(this), 500L);
    }
}
