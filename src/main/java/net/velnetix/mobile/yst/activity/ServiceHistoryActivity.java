/*
 * Shows three fragment pages in a pager that cannot be swiped, switched only by three tab texts,
 * with a cursor image sliding under the active tab. onCreate registers the activity in the app's
 * activity list, then builds the title, tabs, cursor and pager in that order. The pager's
 * page-change listener reads the cursor sizes once, when it is created, and moves the cursor on
 * each page change.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;
import net.velnetix.mobile.yst.fragment.HasAppointmentsFragment;
import net.velnetix.mobile.yst.fragment.HasDoneFragment;
import net.velnetix.mobile.yst.fragment.NoAppointmentsFragment;
import net.velnetix.mobile.yst.widget.NoScrollViewPager;

/**
 * 服务记录页面
 * 
 * @ClassName: ServiceHistoryActivity
 */
public class ServiceHistoryActivity extends FragmentActivity implements OnClickListener {

	private NoScrollViewPager viewPager;
	private ArrayList<Fragment> pageFragments;

	private TextView noAppointmentsText,hasAppointmentText,hasDoneText;
	private Button leftButton;
	private TextView titleText;

	/**
	 * Moved by the page-change listener, which also updates currentIndex.
	 */
	ImageView cursor;// 动画图片
	
	/**
	 * Selected page, 0 to 2; the listener uses it as the point the cursor slides from.
	 */
	int currentIndex;
	int itemWidth;
	int cursorOffset;

	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(getResources().getString(R.string.mService));
	}

	/**
	 * 初始化三个菜单按钮的事件
	 */
	private void initTabs() {
		noAppointmentsText = (TextView) findViewById(R.id.no_appointments);
		hasAppointmentText = (TextView) findViewById(R.id.has_an_appointment);
		hasDoneText = (TextView) findViewById(R.id.has_done_it);
		leftButton = (Button) findViewById(R.id.btn_left);
		noAppointmentsText.setOnClickListener(this);
		hasAppointmentText.setOnClickListener(this);
		hasDoneText.setOnClickListener(this);
		leftButton.setOnClickListener(this);

	}

	/**
	 * 滑动时的指示线
	 */
	public void initCursor() {
		cursor = (ImageView) findViewById(R.id.cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取分辨率
		int screenW = dm.widthPixels;
		// Each tab gets a third of the screen width, rounded down, so 1080 px gives 360; since the
		// cursor width equals that third, cursorOffset works out to 0 and the matrix shift is 0.
		itemWidth = screenW / 3; 
		cursorOffset = (screenW / 3 - itemWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
	}

	/**
	 * 初始化三个界面
	 */
	public void initViewPager() {
		viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
		pageFragments = new ArrayList<>();
		NoAppointmentsFragment noAppointmentsFragment = new NoAppointmentsFragment();
		HasAppointmentsFragment hasAppointmentsFragment = new HasAppointmentsFragment();
		HasDoneFragment hasDoneFragment = new HasDoneFragment();
		pageFragments.add(noAppointmentsFragment);
		pageFragments.add(hasAppointmentsFragment);
		pageFragments.add(hasDoneFragment);
		
		// With swiping off, pages change only through onClick's setCurrentItem calls.
		viewPager.setNoScroll(true);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pageFragments));
		viewPager.setCurrentItem(0);// 初始设置ViewPager选中第一张
		viewPager.setOnPageChangeListener(new ServiceHistoryActivity$MyOnPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_appointments:
			viewPager.setCurrentItem(0);
			break;
		case R.id.has_an_appointment:
			viewPager.setCurrentItem(1);
			break;
		case R.id.has_done_it:
			viewPager.setCurrentItem(2);
			break;
		// The back button closes the activity.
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
		App.getInstance().activities.add(this);
		setContentView(R.layout.service_history_main);
		initTitle();
		initTabs();
		// Must come before initViewPager, because the listener built there reads itemWidth and
		// cursorOffset only once.
		initCursor();
		initViewPager();
	}
}
