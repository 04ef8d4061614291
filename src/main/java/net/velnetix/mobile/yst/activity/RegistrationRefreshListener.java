/*
 * Maps a pull gesture on the registration list to a page number. Pulling from the start goes back
 * to page 1, and pulling from the end asks for the page after the last one loaded. The load runs
 * 500 ms later through RegistrationRefreshTask on the activity's handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class RegistrationRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final Change_registrationActivity activity;

    RegistrationRefreshListener(Change_registrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mode = activity.pullListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
            activity.currentPage = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
            // Example: initialPage 4 gives currentPage 5; other modes keep currentPage.
            activity.currentPage = activity.initialPage + 1;
        }
        activity.handler.postDelayed(new RegistrationRefreshTask(this), 500);
    }
}
