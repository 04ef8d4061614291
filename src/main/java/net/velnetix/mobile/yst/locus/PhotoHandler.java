package net.velnetix.mobile.yst.locus;

/**
 * 清除关闭手势密码界面上画错的图案。
 */
class PhotoHandler implements Runnable {
    final CloseGesturePasswordActivity activity;

    PhotoHandler(CloseGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}
