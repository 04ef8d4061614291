package net.velnetix.mobile.yst.locus;

import android.os.CountDownTimer;

/**
 * 连续输错后暂停输入 30 秒并倒计时显示，结束后恢复输入、清零错误次数。
 */
class RotateThread implements Runnable {
    final CloseGesturePasswordActivity activity;

    RotateThread(CloseGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
        activity.patternView.disableInput();
        activity.countDownTimer = new CountDownTimer(LocusManager.FAILED_ATTEMPT_TIMEOUT_MS + 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000) - 1;
                activity.tipText.setText(seconds > 0 ? seconds + " 秒后重试" : "请绘制原密码");
            }

            @Override
            public void onFinish() {
                activity.patternView.enableInput();
                activity.errorCount = 0;
                activity.tipText.setText("请绘制原密码");
            }
        }.start();
    }
}
