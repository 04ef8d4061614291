/*
 * Turns a pull on the consultation list into a page number. It then loads consultations 500 ms
 * later through a RefreshDelayTask posted on the activity's handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class PullRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final TaxConsultationActivity activity;

    PullRefreshListener(TaxConsultationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mode = activity.refreshListView.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
            // pageNo is the page being requested and currentPage the last page the list callback
            // accepted, so a pull from end after page 2 requests page 3.
            activity.pageNo = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
            activity.pageNo = activity.currentPage + 1;
        }
        activity.handler.postDelayed(new RefreshDelayTask(this), 500);

    }

}
