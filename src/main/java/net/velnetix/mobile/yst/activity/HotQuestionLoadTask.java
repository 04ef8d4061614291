package net.velnetix.mobile.yst.activity;

class HotQuestionLoadTask implements Runnable {

    final HotQuestionRefreshListener owner;

    HotQuestionLoadTask(HotQuestionRefreshListener hotQuestionRefreshListener) {
        super();
        owner = hotQuestionRefreshListener;
    }

    @Override
    public void run() {
        // Any exception from loadData is swallowed without logging.
        try {
            this.owner.activity.loadData();
        } catch (Exception e) {
        }
    }
}
