package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

/**
 * OnRefreshListener
 */
class ZhengCeRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final ZhengCeJiedu_Activity activity;

    ZhengCeRefreshListener(ZhengCeJiedu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        com.dance.ptrlib.RefreshMode refreshMode = activity.ptrListView.getCurrentMode();
        // A pull from the start reloads page 1. A pull from the end asks for the page after the
        // last one received; for example, Nums 3 gives 4. Other modes keep pageIndex
        // unchanged.
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == refreshMode) {
            activity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == refreshMode) {
            activity.pageIndex = activity.Nums + 1;
        }
        // The request runs 500 ms later on the activity's handler.
        activity.mHandler.postDelayed(new ZhengCeLoadRunnable(this), 500);
    }
}
