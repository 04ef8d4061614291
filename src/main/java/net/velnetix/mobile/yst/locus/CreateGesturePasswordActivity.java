package net.velnetix.mobile.yst.locus;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * 设置手势密码：画两次相同的图案（至少 4 个点）后保存，并记下已设置手势密码。
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener,
        OnPatternListener {
    LockPatternView patternView;
    TextView tipText;
    TextView titleText;
    Animation shakeAnimation;
    /** 第一次画的图案，等待再画一次确认 */
    private List<LockPatternView.Cell> firstPattern;
    final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_update);
        patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        patternView.setOnPatternListener(this);
        patternView.setTactileFeedbackEnabled(true);
        tipText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        tipText.setText("请绘制解锁图案");
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        // 设置时不提供登录密码验证
        findViewById(R.id.logn_verification).setVisibility(View.GONE);
        findViewById(R.id.btn_left).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("设置手势密码");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            finish();
        }
    }

    /** 提示错误并在 2 秒后清除图案 */
    void showWrong(String tip) {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        tipText.setText(tip);
        tipText.startAnimation(shakeAnimation);
        patternView.postDelayed(clearRunnable, 2000);
    }

    @Override
    public void onPatternStart() {
        patternView.removeCallbacks(clearRunnable);
    }

    @Override
    public void onPatternCleared() {
        patternView.removeCallbacks(clearRunnable);
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (pattern.size() < LocusManager.MIN_PATTERN_SIZE) {
            showWrong("至少连接" + LocusManager.MIN_PATTERN_SIZE + "个点，请重新绘制");
        } else if (firstPattern == null) {
            firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
            tipText.setText("请再次绘制解锁图案");
            patternView.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            App.getInstance().getLocusManager().saveLockPattern(pattern);
            App.getInstance().saveIsSetPwd(true);
            showToast("手势密码设置成功");
            finish();
        } else {
            firstPattern = null;
            showWrong("与上次绘制不一致，请重新绘制");
        }
    }
}
