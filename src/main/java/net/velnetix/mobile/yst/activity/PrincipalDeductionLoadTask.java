package net.velnetix.mobile.yst.activity;

class PrincipalDeductionLoadTask implements Runnable {
    final PrincipalDeductionRefreshListener owner;

    PrincipalDeductionLoadTask(PrincipalDeductionRefreshListener refreshListener) {
        super();
        owner = refreshListener;
    }

    @Override
    public void run() {
        // Exceptions from loadData are printed and dropped, so the posted task cannot crash the
        // handler's thread, and the pull is ended so the list can be pulled again.
        try {
            this.owner.activity.loadData();
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.activity.pullList.onRefreshComplete();
        }
    }
}
