/*
 * Hosts a two-page pager with a BasicFragment at index 0 and an UploadFragment at index 1, plus
 * two tab labels, a sliding cursor image and title-bar buttons. onCreate must call initTitle,
 * initViews, initCursor and initFragments in that order. The page-change listener built in
 * initFragments reads cursorImage, rightButton, sendButton and currentPage straight from this
 * activity. It also takes its tab width from halfWidth and cursorOffset, which initCursor sets
 * first. Tab taps and the back button are handled in onClick, and activity results are forwarded
 * to the upload fragment.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;
import net.velnetix.mobile.yst.fragment.BasicFragment;
import net.velnetix.mobile.yst.fragment.UploadFragment;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.NoScrollViewPager;

@SuppressLint("NewApi")
public class Change_registrationBasicActivity extends FragmentActivity implements View.OnClickListener {
    private NoScrollViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private TextView basicTab;
    private TextView uploadTab;
    /**
     * Package-private so the page-change listener can animate it.
     */
    ImageView cursorImage;
    private int cursorOffset;
    private int halfWidth;
    /**
     * Page the cursor currently sits under; the listener uses it as the animation start and then
     * overwrites it with the new index.
     */
    int currentPage = 0;
    private LinearLayout pagerLayout;
    private LinearLayout changeLayout;
    /**
     * rightButton and sendButton are package-private because the listener toggles their visibility
     * on each page change.
     */
    Button rightButton;
    private Button leftButton;
    Button sendButton;
    private TextView titleText;
    BasicFragment basicFragment;
    UploadFragment uploadFragment;
    private View titleBar;
    private LoadingDialog loadingDialog;
    /**
     * Stays null unless the launching Intent carries a "dyzd" string extra.
     */
    private String dyzdExtra = null;

    private void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent == null ? null : intent.getExtras();
        // Both checks are needed because an Intent may have no extras bundle at all.
        if (intent != null && bundle != null) {
            dyzdExtra = bundle.getString("dyzd");
        }
        titleBar = findViewById(R.id.inc_title);
        changeLayout = (LinearLayout) findViewById(R.id.change_layout);
        // Both content layouts start hidden.
        changeLayout.setVisibility(View.GONE);
        pagerLayout = (LinearLayout) findViewById(R.id.lay_pager);
        pagerLayout.setVisibility(View.GONE);
        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);

        sendButton = (Button) findViewById(R.id.btn_send);
        // Send visible and right hidden matches the state the listener sets for page 0, the page
        // shown first.
        sendButton.setVisibility(View.VISIBLE);

        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setVisibility(View.GONE);
        rightButton.setBackgroundResource(R.drawable.btn_preservation_selector);
        rightButton.setOnClickListener(this);
        basicTab = (TextView) findViewById(R.id.tv_guid1);
        basicTab.setText(this.getResources().getString(R.string.yst_basic_data));
        uploadTab = (TextView) findViewById(R.id.tv_guid2);
        uploadTab.setText(this.getResources().getString(R.string.yst_data_upload));
        basicTab.setOnClickListener(this);
        uploadTab.setOnClickListener(this);
    }

    private void initTitle() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(this.getResources().getString(R.string.yst_basic_data));
    }

    /**
     * May return null when the "dyzd" extra was absent.
     */
    public String getDyzd() {
        return dyzdExtra;
    }

    @SuppressWarnings("unused")
    public void setTitleText(String str) {
        titleText.setText(str);
    }

    @SuppressWarnings("unused")
    public Button getRightButton() {
        return rightButton;
    }

    @SuppressWarnings("unused")
    public Button getSendButton() {
        return sendButton;
    }

    @SuppressWarnings("unused")
    public ViewPager getViewPager() {
        return viewPager;
    }

    public View getTitleBar() {
        return titleBar;
    }

    /**
     * Example: a 1080 px wide screen gives halfWidth 540 and cursorOffset (540 - 540) / 2 = 0, so
     * the matrix leaves the cursor at x = 0.
     */
    public void initCursor() {
        cursorImage = (ImageView) findViewById(R.id.cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wsWidth = dm.widthPixels;
        // Integer division, so an odd width such as 1081 also gives 540.
        halfWidth = (wsWidth) / 2;
        cursorOffset = (wsWidth / 2 - halfWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        // 设置动画初始位置
        cursorImage.setImageMatrix(matrix);
    }

    public void initFragments() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();
        basicFragment = new BasicFragment();
        uploadFragment = new UploadFragment();
        // List order fixes the page indexes that onClick and the listener rely on: 0 is the basic
        // page, 1 is the upload page.
        fragments.add(basicFragment);
        fragments.add(uploadFragment);
        basicFragment.setViewPager(viewPager);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Tab width is cursorOffset * 2 + halfWidth; with the 1080 px example that is 0 * 2 + 540
        // = 540, so selecting page 1 slides the cursor from 0 to 540 px.
        viewPager.setOnPageChangeListener(new Change_registrationBasicActivity$MyOnPageChangeListener(this, cursorOffset * 2 + halfWidth));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check covers a result that arrives before initFragments has created the
        // fragment.
        if (uploadFragment != null)
            uploadFragment.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        // Tab taps call setCurrentItem, which fires the listener for any real page change, so the
        // buttons and cursor update the same way as any other page change.
        case R.id.tv_guid1:
            viewPager.setCurrentItem(0);
            break;
        case R.id.tv_guid2:
            viewPager.setCurrentItem(1);
            break;
        case R.id.btn_left:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the App instance's shared activities list.
        App.getInstance().activities.add(this);
        setContentView(R.layout.activity_change_main);
        initTitle();
        initViews();
        initCursor();
        initFragments();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();

    }
}
