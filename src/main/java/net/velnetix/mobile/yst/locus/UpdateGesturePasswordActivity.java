package net.velnetix.mobile.yst.locus;

import android.os.Bundle;

import java.util.List;

import net.velnetix.mobile.yst.App;

/**
 * 修改手势密码：先画原图案验证，通过后按设置手势密码的步骤画新图案。
 */
public class UpdateGesturePasswordActivity extends CreateGesturePasswordActivity {
    private boolean verified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("修改手势密码");
        tipText.setText("请绘制原密码");
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (verified) {
            super.onPatternDetected(pattern);
        } else if (App.getInstance().getLocusManager().checkPattern(pattern)) {
            verified = true;
            tipText.setText("请绘制新的解锁图案");
            patternView.clearPattern();
        } else {
            showWrong("原密码错误，请重新绘制");
        }
    }
}
