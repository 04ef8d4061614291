package net.velnetix.mobile.yst.activity;

class PushMessageLoadTask implements Runnable {
    final PushMessageRefreshListener owner;

    PushMessageLoadTask(PushMessageRefreshListener pushMessageRefreshListener) {
        super();
        owner = pushMessageRefreshListener;
    }

    @Override
    public void run() {
        // Exceptions are printed and dropped, so the posted task cannot crash its thread, and the
        // pull is ended so the list can be pulled again.
        try {
            this.owner.activity.loadData();
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.activity.refreshListView.onRefreshComplete();
        }
    }
}
