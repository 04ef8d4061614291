/*
 * Reloads outlets for the stored lastLocation, in the same index order ConsumingOutletsHandler
 * uses; lastLocation must already hold a fix.
 */
package net.velnetix.mobile.yst.activity;

class ConsumingOutletsRefreshTask implements Runnable {

    final ConsumingOutletsRefreshListener listener;

    ConsumingOutletsRefreshTask(ConsumingOutletsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadOutlets(listener.activity.lastLocation[1], listener.activity.lastLocation[0]);
    }
}
