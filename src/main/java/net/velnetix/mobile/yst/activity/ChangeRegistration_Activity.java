/*
 * Two-tab screen for changing registration details. A ViewPager holds a ButtonFragment and a
 * TestFragment, two tab labels switch pages, and a cursor image slides under the active tab.
 * onCreate registers the activity in App's activity list and reads the title and business code
 * from the intent. It then binds the tabs and back button, sizes the cursor and builds the pager.
 * ButtonFragment reads the business code through getYwdm, and the page listener reads and updates
 * cursor, pageWidth, cursorOffset and currentIndex.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;

//@codegen[class](desc="修改税务变更登记信息")
public class ChangeRegistration_Activity extends FragmentActivity implements
        View.OnClickListener {
    private ViewPager viewPager; // viewpager对象
    ImageView cursor; // 动画图片
    private ArrayList<Fragment> fragments; // Tab页面列表
    private TextView guid1Text; // tab1
    private TextView guid2Text; // tab2
    int pageWidth; // 每页宽度（屏幕宽度÷2）
    int cursorOffset; // 动画图片偏移量
    int currentIndex; // 当前页卡编号
    private TextView titleText; // 标题
    private Button backButton; // 返回键
    private String titleName = "";
    private String ywdm = ""; // 业务代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().activities.add(this);
        setContentView(R.layout.activity_change_main);
        initTitle();
        initGuideViews();
        // Must come before initViewPager, because the page listener's constructor reads pageWidth
        // and cursorOffset, which stay 0 until this sets them.
        initCursor();
        initViewPager();
    }

    private void initTitle() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but a key is missing, Bundle.getString returns null, so ywdm can
            // become null instead of "".
            titleName = getIntent().getExtras().getString("titleName");
            ywdm = getIntent().getExtras().getString("YWDM");
        }
        titleText = (TextView) findViewById(R.id.txt_title); // 标题栏名称
        titleText.setText(titleName);
    }

    // 标签及返回键初始化
    private void initGuideViews() {
        guid1Text = (TextView) findViewById(R.id.tv_guid1); // tab1
        guid2Text = (TextView) findViewById(R.id.tv_guid2); // tab2

        backButton = (Button) findViewById(R.id.btn_left); // 返回键
        // 添加事件监听
        guid1Text.setOnClickListener(this);
        guid2Text.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public String getYwdm() {
        return ywdm;
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guid1: // 切换到第一页
                // When the page actually changes, setCurrentItem triggers the listener's
                // onPageSelected, which animates the cursor.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_guid2: // 切换到第二页
                viewPager.setCurrentItem(1);
                break;
            case R.id.btn_left: // 返回键
                finish();
                break;
            default:
                break;
        }
    }

    /** 初始化动画图片位置 */
    public void initCursor() {
        cursor = (ImageView) findViewById(R.id.cursor); // 变更信息动画。
        DisplayMetrics dm = new DisplayMetrics(); // 使用DisplayMetrics获取屏幕宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int numItems = 2;
        pageWidth = width / numItems; // 每页宽度（屏幕宽度÷2）
        // With two items pageWidth is already half the width, so this gives (540 − 540) / 2 = 0 on
        // a 1080 px screen and the cursor starts at the left edge.
        cursorOffset = (width / 2 - pageWidth) / 2; // 动画图片偏移量，（屏幕宽度÷2-每页宽度）÷2
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursor.setImageMatrix(matrix); // 设置动画初始位置
    }

    /** 初始化ViewPager */
    public void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();
        Fragment basicMessageFragment = new ButtonFragment();
        Fragment administration = new TestFragment();


        // The list order sets the page index: 0 is ButtonFragment and 1 is TestFragment, matching
        // tv_guid1 and tv_guid2 in onClick.
        fragments.add(basicMessageFragment);
        fragments.add(administration);

        viewPager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ChangeRegistration_Activity$MyOnPageChangeListener(this)); // 页面监听事件
    }
}
