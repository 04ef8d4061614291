/*
 * Delayed task posted by OnceAgainRefreshListener that calls requestData on the owner's activity.
 * Any exception is printed and not rethrown.
 */
package net.velnetix.mobile.yst.activity;

class RefreshRunnable implements Runnable {

    final OnceAgainRefreshListener owner;

    RefreshRunnable( OnceAgainRefreshListener owner ) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.activity.requestData();
        } catch ( Exception e ) {
            e.printStackTrace();
        }

    }

}
