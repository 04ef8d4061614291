package net.velnetix.mobile.yst.activity;

class RegistrationRefreshTask implements Runnable {

    final RegistrationRefreshListener listener;

    RegistrationRefreshTask(RegistrationRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any exception from loadData is discarded without feedback.
        try {
            listener.activity.loadData();
        } catch (Exception e) {
        }
    }
}
