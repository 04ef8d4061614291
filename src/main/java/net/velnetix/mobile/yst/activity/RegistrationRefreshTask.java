package net.velnetix.mobile.yst.activity;

class RegistrationRefreshTask implements Runnable {

    final RegistrationRefreshListener listener;

    RegistrationRefreshTask(RegistrationRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any exception from loadData is discarded without feedback, but the pull is ended so the
        // list can be pulled again.
        try {
            listener.activity.loadData();
        } catch (Exception e) {
            listener.activity.pullListView.onRefreshComplete();
        }
    }
}
