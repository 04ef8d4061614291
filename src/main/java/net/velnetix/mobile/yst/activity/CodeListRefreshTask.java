/*
 * Runnable that CodeListRefreshListener posts to fetch tax codes, using the pageIndex that the
 * listener set before posting it.
 */
package net.velnetix.mobile.yst.activity;

class CodeListRefreshTask implements Runnable {

    final CodeListRefreshListener listener;

    CodeListRefreshTask(CodeListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.activity.requestTaxCodes();
        } catch (Exception e) {
        }
    }
}
