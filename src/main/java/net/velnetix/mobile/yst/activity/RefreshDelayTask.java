/*
 * Runs the delayed consultation load for PullRefreshListener; any exception from loadConsultations
 * is dropped, so the user sees no message from here.
 */
package net.velnetix.mobile.yst.activity;

class RefreshDelayTask implements Runnable {

    final PullRefreshListener parent;

    RefreshDelayTask(PullRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            parent.activity.loadConsultations();
        } catch (Exception e) {
        }
    }

}
