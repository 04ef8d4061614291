/*
 * Screen where the user proves they know the current gesture pattern by drawing it, with the title
 * and prompt set for verification. Pattern events from LockPatternView go to an
 * UploadResultHandler built with this activity. Most state fields are package-visible so that
 * helper classes can read and change them, but handler is private. The back button finishes the
 * screen, and the login-password link opens a dialog through DialogUtil with a
 * LoginPasswordVerifyListener. Any running countDownTimer is cancelled in onDestroy.
 */
package net.velnetix.mobile.yst.locus;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.DialogUtil;

public class CloseGesturePasswordActivity extends BaseActivity implements View.OnClickListener {
    LockPatternView patternView;
    TextView tipText;
    Animation shakeAnimation;
    private TextView verifyText;// 使用登录密码验证
    private Button backButton;
    private TextView titleText;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    int errorCount = 0;
    CountDownTimer countDownTimer = null;
    // 一些定时操作
    private Handler handler = new Handler();
    /**
     * Both Runnables are created during field initialization with this activity, before onCreate
     * has looked up any views.
     */
    Runnable clearRunnable = new PhotoHandler(this);
    Runnable failRunnable = new RotateThread(this);
    /**
     * Built at construction as well; it only starts receiving events after onCreate passes it to
     * patternView.
     */
    protected OnPatternListener patternListener = new UploadResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_update);
        patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
        tipText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        tipText.setText("请绘制原密码");
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        verifyText = (TextView) findViewById(R.id.logn_verification);
        verifyText.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("验证手势密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.logn_verification:
                // The dialog text comes from the logn_pwd string resource.
                String msg = this.getResources().getString(R.string.logn_pwd);
                DialogUtil.showLoadingDialog(this, msg, true, new LoginPasswordVerifyListener(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing in this class assigns countDownTimer, so it may still be null here. Cancelling
        // stops its callbacks from arriving after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
