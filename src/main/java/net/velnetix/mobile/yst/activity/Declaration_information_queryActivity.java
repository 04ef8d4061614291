/*
 * Shows a two-tab query screen: a ViewPager holds Query1_Fragment and Query2_Fragment, and two
 * header labels and a cursor image mark the current tab. onCreate sets up the title, the tab
 * labels, the cursor geometry and then the pager, in that order. The pager's page-change listener
 * reads pageWidth, cursorOffset, currentIndex and cursor straight from this activity's
 * package-visible fields. Tab label taps switch pages through the pager, which in turn fires the
 * listener that moves the cursor. Activity results are forwarded to the second fragment.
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
import net.velnetix.mobile.yst.fragment.Query1_Fragment;
import net.velnetix.mobile.yst.fragment.Query2_Fragment;

/**
 * 申报信息查询
 */
@SuppressLint("NewApi")
public class Declaration_information_queryActivity extends FragmentActivity implements View.OnClickListener
{
	private ViewPager viewPager;//页卡内容
	private ArrayList<Fragment> fragments;// Tab页面列表
	/**
	 * Package-visible so the page-change listener can start its slide animation on it;
	 * currentIndex, pageWidth and cursorOffset below are shared the same way.
	 */
	ImageView cursor;// 动画图片
	private TextView guid1Text,guid2Text;
	private TextView				titleText;
	int currentIndex,// 当前页卡编号
	        pageWidth, cursorOffset;// 动画图片偏移量

	private LinearLayout changeLayout;
	private Button                      backButton;
	Fragment fragment1,fragment2;

	/**
	 * Wires the back button and both tab labels to onClick, and sets the two tab captions.
	 */
	private void initGuideViews() {
		changeLayout = (LinearLayout) findViewById(R.id.change_layout);
		backButton =(Button) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		guid1Text = (TextView) findViewById(R.id.tv_guid1);
		guid1Text.setText("申报日期");
		guid2Text = (TextView) findViewById(R.id.tv_guid2);
		guid2Text.setText("所属日期");
		guid1Text.setOnClickListener(this);
		guid2Text.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	private void initTitle(){
		titleText = (TextView) this.findViewById(R.id.txt_title);
		titleText.setText("申报信息查询");
	}
	
	/**
	 * Measures the screen width and places the cursor at its starting x before any page is
	 * selected.
	 */
	public void initCursor() {
		cursor = (ImageView) findViewById(R.id.cursor);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		pageWidth = screenW / 2;
		// pageWidth is exactly half the screen, so this always works out to 0; for a 1080-pixel
		// screen pageWidth is 540 and cursorOffset is 0.
		cursorOffset = (screenW / 2 - pageWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * The list order fixes the page indexes: fragment1 is page 0 (first tab) and fragment2 is page
	 * 1 (second tab), which onClick and the cursor animation both rely on.
	 */
	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments = new ArrayList<Fragment>();
		fragment1 = new Query1_Fragment(); 
		fragment2 = new Query2_Fragment(); 
		fragments.add(fragment1);
		fragments.add(fragment2);
		viewPager.setAdapter(new MyFragmentPagerAdapter(
		        getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		// The listener copies pageWidth and cursorOffset in its constructor, so this line has to
		// run after initCursor.
		viewPager.setOnPageChangeListener(new Declaration_information_queryActivity$MyOnPageChangeListener(this));
	}
	
	/**
	 * 将返回结果交给第二个页卡处理
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// fragment2 is null until initViewPager has run.
		if (fragment2 != null){
			fragment2.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onClick(View view)
	{
		// Tab taps only change the pager's page; moving the cursor is left to the page-change
		// listener.
		switch (view.getId())
		{
			case R.id.tv_guid1:
				viewPager.setCurrentItem(0);
			break;
			case R.id.tv_guid2:
				viewPager.setCurrentItem(1);
			break;
			case R.id.btn_left:
				finish();
				break;
		}
	}



	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_main);
		// Registers this activity in the application-wide activities list kept by App.
		App.getInstance().activities.add(this);
		initTitle();
		initGuideViews();
		// Must come before initViewPager so the geometry is set when the listener is created.
		initCursor();
		initViewPager();
    }
}
