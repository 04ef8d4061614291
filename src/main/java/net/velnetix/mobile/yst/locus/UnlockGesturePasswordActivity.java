/*
 * Gesture-password login screen. It loads the current user's picture, sends drawn patterns from
 * LockPatternView to an UnlockPatternListener, and offers links to manage the gesture password or
 * switch accounts. The pattern view, prompt, shake animation, error count, timer, handler and the
 * two Runnables are package-visible for the helper classes, which are all built with this activity
 * during field initialization. The back key goes to App.handleBackPress instead of the default
 * handling, and any countDownTimer is cancelled in onDestroy.
 */
package net.velnetix.mobile.yst.locus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.PassWord_Activity;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.util.ImageOptions;

/**
 * 手势密码登录界面
 */
public class UnlockGesturePasswordActivity extends BaseActivity implements View.OnClickListener {
    LockPatternView
            patternView;
    TextView tipText;
    Animation shakeAnimation;
    private ImageView imageView;
    private TextView managerButton;
    private TextView accountsText;

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    int errorCount = 0;
    /**
     * Stays null until some other code starts a timer, which is why onDestroy checks it first.
     */
    CountDownTimer countDownTimer = null;
    // 一些定时操作
    Handler handler = new Handler();
    /**
     * Created before onCreate runs, so at construction these helpers hold an activity whose views
     * have not been looked up yet.
     */
    Runnable clearRunnable = new UnlockClearRunnable(this);
    Runnable failRunnable = new UnlockFailRunnable(this);
    protected OnPatternListener patternListener = new UnlockPatternListener(this);

    // 根据当前用户的 TXID 加载图片
    private void initScreenHeight() {
        // url stays "" when there is no user or TXID, and displayImage is still called with it, so
        // imageView is always handed to the loader.
        String url = "";
        if (App.getInstance().getUserBean() != null
                && App.getInstance().getUserBean().getTXID() != null
                && !App.getInstance().getUserBean().getTXID().equals("")) {
            url = TaxServiceApi.downloadFile(App.getInstance().getUserBean().getTXID());
        }
        ImageLoader.getInstance().displayImage(url, this.imageView, ImageOptions.homeLogoOptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);
        patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
        tipText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        imageView = (ImageView) findViewById(R.id.img_tag_denglu);
        managerButton = (TextView) findViewById(R.id.manager_gesturepwd);
        managerButton.setOnClickListener(this);
        accountsText = (TextView) findViewById(R.id.logn_accounts);
        accountsText.setOnClickListener(this);

        // Must come after imageView is found, because initScreenHeight passes that view to the
        // loader.
        initScreenHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super.onKeyDown is skipped for back, so the default handling that would finish this
            // screen does not run; App.handleBackPress decides what happens instead.
            App.getInstance().handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manager_gesturepwd:
                // This screen is not finished here, so returning from PassWord_Activity comes back
                // to the lock screen.
                this.startActivity(new Intent(this, PassWord_Activity.class));
                break;
            case R.id.logn_accounts:
                // The saved user bean and user info are cleared before MainActivity opens, and
                // finish keeps the lock screen from staying underneath it.
                App.getInstance().saveUserBean(null);
                App.getInstance().saveUserInfo("", "");
                this.startActivity(new Intent(this, MainActivity.class));
                this.finish();
                break;
        }
    }

}
