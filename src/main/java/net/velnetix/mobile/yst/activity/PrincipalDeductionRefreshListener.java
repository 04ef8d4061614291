/*
 * Turns a pull on Principal_deductionActivity's list into a page load: pageIndex is chosen from
 * the pull direction, then PrincipalDeductionLoadTask is posted to the activity's handler to run
 * 500 ms later.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class PrincipalDeductionRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final Principal_deductionActivity activity;

    PrincipalDeductionRefreshListener(Principal_deductionActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode mMode = activity.pullList.getCurrentMode();
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mMode) {
            activity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mMode) {
            // A bottom pull requests the page after the last one loaded, e.g. page 3 after page 2.
            activity.pageIndex = activity.page + 1;
        }
        activity.handler.postDelayed(new PrincipalDeductionLoadTask(this), 500L);
    }
}
