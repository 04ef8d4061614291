package net.velnetix.mobile.yst.locus;

/**
 * 清除解锁界面上画错的图案。
 */
class UnlockClearRunnable implements Runnable {
    final UnlockGesturePasswordActivity activity;

    UnlockClearRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}
