package net.velnetix.mobile.yst.activity;

import android.util.Log;

class HotQuestionLoadTask implements Runnable {

    final HotQuestionRefreshListener owner;

    HotQuestionLoadTask(HotQuestionRefreshListener hotQuestionRefreshListener) {
        super();
        owner = hotQuestionRefreshListener;
    }

    @Override
    public void run() {
        // Any exception from loadData is logged and the pull is ended, so the list can be
        // pulled again.
        try {
            this.owner.activity.loadData();
        } catch (Exception e) {
            Log.e("HotQuestionLoadTask", "loadData failed", e);
            this.owner.activity.refreshListView.onRefreshComplete();
        }
    }
}
