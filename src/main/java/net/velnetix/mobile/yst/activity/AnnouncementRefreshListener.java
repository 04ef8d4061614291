/*
 * Pull-to-refresh listener for the announcement list. It sets the activity's page number from the
 * pull direction, then posts an AnnouncementRefreshTask that reloads notices 500 ms later.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.OnRefreshListener;
import com.dance.ptrlib.PullToRefreshBase;
import com.dance.ptrlib.RefreshMode;

class AnnouncementRefreshListener implements OnRefreshListener<ListView> {
    final AnnouncementActivity activity;

    AnnouncementRefreshListener(AnnouncementActivity announcementActivity) {
        this.activity = announcementActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        RefreshMode mode = activity.refreshListView.getCurrentMode();
        // Pulling from the top restarts at page 1. Pulling from the bottom asks for the page after
        // startPage, so a startPage of 3 gives a pageNo of 4; any other mode leaves pageNo
        // unchanged.
        if (RefreshMode.PULL_FROM_START == mode) {
            activity.pageNo = 1;
        } else if (RefreshMode.PULL_FROM_END == mode) {
            activity.pageNo = activity.startPage + 1;
        }
        // With no handler nothing is posted, so the page number changes but no reload happens.
        if (activity.handler != null) {
            activity.handler.postDelayed(new AnnouncementRefreshTask(this), 500);
        }
    }
}
