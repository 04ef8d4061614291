package net.velnetix.mobile.yst.locus;

import java.util.List;

import net.velnetix.mobile.yst.App;

/**
 * 关闭手势密码界面的图案回调：原密码正确时删除手势密码并关闭界面；错误时提示剩余次数，
 * 2 秒后清除图案，连续错 5 次后交给 failRunnable 暂停输入。
 */
class UploadResultHandler implements OnPatternListener {
    final CloseGesturePasswordActivity activity;

    UploadResultHandler(CloseGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
    }

    @Override
    public void onPatternCleared() {
        activity.patternView.removeCallbacks(activity.clearRunnable);
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (activity.errorCount >= LocusManager.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
            return;
        }
        if (App.getInstance().getLocusManager().checkPattern(pattern)) {
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            App.getInstance().getLocusManager().clearLock();
            App.getInstance().saveIsSetPwd(false);
            activity.showToast("手势密码已关闭");
            activity.finish();
            return;
        }
        activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        if (pattern.size() >= LocusManager.MIN_PATTERN_SIZE) {
            activity.errorCount++;
            int retry = LocusManager.FAILED_ATTEMPTS_BEFORE_TIMEOUT - activity.errorCount;
            if (retry > 0) {
                activity.tipText.setText("密码错误，还可以再输入" + retry + "次");
            } else {
                activity.tipText.setText("您已" + LocusManager.FAILED_ATTEMPTS_BEFORE_TIMEOUT + "次输错密码，请30秒后再试");
            }
        } else {
            activity.tipText.setText("至少连接" + LocusManager.MIN_PATTERN_SIZE + "个点，请重试");
        }
        activity.tipText.startAnimation(activity.shakeAnimation);
        if (activity.errorCount >= LocusManager.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
            activity.patternView.postDelayed(activity.failRunnable, 2000);
        } else {
            activity.patternView.postDelayed(activity.clearRunnable, 2000);
        }
    }
}
