/*
 * Task posted by ZhengCeRefreshListener that runs the policy request through the listener's
 * activity once its delay ends.
 */
package net.velnetix.mobile.yst.activity;

class ZhengCeLoadRunnable implements Runnable {

    final ZhengCeRefreshListener listener;

    ZhengCeLoadRunnable(ZhengCeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.activity.requestPolicies();
        } catch (Exception e) {
        }
    }
}
