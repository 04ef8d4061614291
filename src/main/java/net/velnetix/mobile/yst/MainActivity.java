/*
 * Main screen that hosts four tab fragments in one container, switched through a RadioGroup, and
 * shows an unread-count badge fed by PushMessageNumService. onCreate starts push work when no
 * channel id is stored, opens a guide activity on a version's first run, builds the views,
 * registers the SDK receiver and starts CheckUpdateService. onResume makes this activity the count
 * listener, and onDestroy releases it and the receivers. Activity results go to whichever fragment
 * is current, and the back key is handed to App for its two-press exit.
 */
package net.velnetix.mobile.yst;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;

import net.velnetix.mobile.yst.activity.Relief_Activity;
import net.velnetix.mobile.yst.fragment.HomeFragment;
import net.velnetix.mobile.yst.fragment.InfoFragment;
import net.velnetix.mobile.yst.fragment.PublicFragment;
import net.velnetix.mobile.yst.fragment.ServiceFragment;
import net.velnetix.mobile.yst.update.CheckUpdateService;
import net.velnetix.mobile.yst.update.UpdadeBean;
import net.velnetix.mobile.yst.util.AppUtil;

public class MainActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PushCountListener {

    private Button leftButton;
    private Button rightButton;
    /**
     * Static so that static code such as showHotBadge can reach the badge views. They point at
     * this activity's views once initViews has run.
     */
    public static TextView hotTextView;
    public static TextView hotRightTextView;
    private TextView titleView;
    private RadioGroup radioGroup;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private PublicFragment publicFragment;
    private InfoFragment infoFragment;
    private ServiceFragment serviceFragment;
    private Fragment currentFragment;
    boolean pendingFlag;
    /**
     * Set at the start of onCreate and exposed through getActivityInstance.
     */
    private static Activity activityInstance;
    static UpdadeBean updateBean = null;

    public static UpdadeBean getUpdateBean() {
        return updateBean;
    }

    public static Activity getActivityInstance() {
        return activityInstance;
    }

    /**
     * Shows the right badge with the fixed text "1". Before initViews has found the view, this
     * does nothing.
     */
    static void showHotBadge() {
        if (hotRightTextView != null) {
            hotRightTextView.setVisibility(View.VISIBLE);
            hotRightTextView.setText("1");
        }
    }

    /**
     * Must run after initRadioGroup because it calls radioGroup.check. If radio_home was not
     * already checked, that call also fires onCheckedChanged, which replaces the container with
     * the same homeFragment again.
     */
    private void initViews() {
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        hotTextView = findViewById(R.id.hot_txt);
        hotRightTextView = findViewById(R.id.hot_right_txt);
        hotRightTextView.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        // commitAllowingStateLoss lets this first commit proceed even if the state has already
        // been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.lin_content, homeFragment, "tag_home").commitAllowingStateLoss();
        currentFragment = homeFragment;
        radioGroup.check(R.id.radio_home);

        contentLayout = findViewById(R.id.lin_content);
        // MeasureHeightListener receives this activity and is called before the content layout is
        // drawn.
        contentLayout.getViewTreeObserver().addOnPreDrawListener(new MeasureHeightListener(this));
    }

    private void initTitleView() {
        View titleLayout = findViewById(R.id.inc_title);
        titleView = titleLayout.findViewById(R.id.txt_title);
    }

    private void initRadioGroup() {
        initTitleView();
        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTotalCount(String totalCount) {
        if (App.getInstance().getUserBean() != null
                && totalCount != null
                && !totalCount.equals("") && !totalCount.equals("0")) {

            if (hotTextView != null) {
                hotTextView.setVisibility(View.VISIBLE);
                hotTextView.setText(totalCount);
            }
        } else {
            if (hotTextView != null) {
                hotTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCount10(String count10) {

    }

    @Override
    public void setCount11(String count11) {

    }

    @Override
    public void setCount12(String count12) {

    }

    @Override
    public void setCount13(String count13) {

    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public void hideHotBadge() {
        if (hotRightTextView != null) {
            hotRightTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the current fragment receives the result, and other tabs get nothing.
        // publicFragment is reached through onActivityResultHandle, while the other three use
        // handleActivityResult.
        if (currentFragment != null && homeFragment != null
                && (currentFragment == homeFragment)) {
            homeFragment.handleActivityResult(requestCode, resultCode, intent);
        } else if (currentFragment != null && publicFragment != null
                && (currentFragment == publicFragment)) {
            publicFragment.onActivityResultHandle(requestCode, resultCode, intent);
        } else if (currentFragment != null && infoFragment != null
                && (currentFragment == infoFragment)) {
            infoFragment.handleActivityResult(requestCode, resultCode, intent);
        } else if (currentFragment != null && serviceFragment != null
                && (currentFragment == serviceFragment)) {
            serviceFragment.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab fragment is created on its first selection and reused afterwards. replace swaps
        // it into lin_content under its tag, and currentFragment records it so onActivityResult
        // can route to it.
        if (checkedId == R.id.radio_home) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            fragmentManager.beginTransaction().replace(R.id.lin_content, homeFragment, "tag_home").commit();
            currentFragment = homeFragment;
        } else if (checkedId == R.id.radio_server) {
            if (publicFragment == null) {
                publicFragment = new PublicFragment();
            }
            fragmentManager.beginTransaction().replace(R.id.lin_content, publicFragment, "radio_server").commit();
            currentFragment = publicFragment;
        } else if (checkedId == R.id.radio_query) {
            if (infoFragment == null) {
                infoFragment = new InfoFragment();
            }
            fragmentManager.beginTransaction().replace(R.id.lin_content, infoFragment, "radio_query").commit();
            currentFragment = infoFragment;
        } else if (checkedId == R.id.radio_handle) {
            if (serviceFragment == null) {
                serviceFragment = new ServiceFragment();
            }
            fragmentManager.beginTransaction().replace(R.id.lin_content, serviceFragment, "radio_handle").commit();
            currentFragment = serviceFragment;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first. The push binding below runs only when getChannelId gives null, empty or
        // its "0" default, meaning no channel id has been saved.
        activityInstance = this;
        //bind channelId
        if (App.getInstance().getChannelId() == null || App.getInstance().getChannelId().equals("") || App.getInstance().getChannelId().equals("0"))
            PushManager.startWork(getApplicationContext(),
                    0,
                    AppUtil.getMetaData(this, "api_key"));

        /*
         * 启动欢迎引导页
         */
        if (App.getInstance().isFirstRunForVersion()) {
            // The guide activity starts before setContentView, and this activity still builds its
            // views underneath it.
            startActivity(new Intent(this, Relief_Activity.class));
        }
        setContentView(R.layout.main_frame);
        // Added here because this class extends FragmentActivity rather than BaseActivity, which
        // lets exitApp and finishActivities finish it.
        App.getInstance().activities.add(this);

        // initRadioGroup must come first: it finds titleView and radioGroup, and initViews uses
        // radioGroup.
        initRadioGroup();
        initViews();
        /*
         * 注册广播接受者java代码，检测key是否填写正确
         */
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        // The receiver is kept in a field so that onDestroy can unregister it.
        sdkReceiver = new MainActivity$SDKReceiver(this);
        registerReceiver(sdkReceiver, iFilter);
        startService(new Intent(MainActivity.this, CheckUpdateService.class));
    }

    private MainActivity$SDKReceiver sdkReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The static listener is cleared only if it still points at this instance, so another
        // MainActivity that registered in its onResume keeps receiving counts.
        if (PushMessageNumService.listener == this) {
            PushMessageNumService.listener = null;
        }
        if (sdkReceiver != null) {
            unregisterReceiver(sdkReceiver);
        }
        // Unregisters HomeFragment's static receiver from its static LocalBroadcastManager. The
        // static field itself is left as it is.
        if (HomeFragment.receiver != null) {
            HomeFragment.localBroadcastManager.unregisterReceiver(HomeFragment.receiver);
        }
    }

    public static Handler handler = new UpdateHandler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called, so the default back handling does not run. App
        // decides between showing the toast and exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.getInstance().handleBackPress();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;

    }

    protected void onResume() {
        super.onResume();
        // Registers as the count listener every time the activity comes to the front, then shows
        // the stored total immediately instead of waiting for the next update.
        PushMessageNumService.listener = this;
        if (App.getInstance().getUserBean() != null
                && PushMessageNumService.totalCount != null
                && !PushMessageNumService.totalCount.equals("")
                && !PushMessageNumService.totalCount.equals("0")) {
            hotTextView.setVisibility(View.VISIBLE);
            hotTextView.setText(PushMessageNumService.totalCount);
        } else {
            hotTextView.setVisibility(View.GONE);
        }

    }
}
