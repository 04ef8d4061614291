/*
 * Slides the tab cursor under the newly selected page of ServiceHistoryActivity's pager and
 * records that page as the activity's currentIndex.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * ViewPager切换监听
 */
public class ServiceHistoryActivity$MyOnPageChangeListener implements OnPageChangeListener {

	final ServiceHistoryActivity activity;
	private int pageOffset;

	public ServiceHistoryActivity$MyOnPageChangeListener(ServiceHistoryActivity serviceHistoryActivity) {
		this.activity = serviceHistoryActivity;
		// Step between tabs is one tab width plus twice the margin, read once here, so initCursor
		// must run before this listener is made; a 1080 px screen gives 360.
		pageOffset = serviceHistoryActivity.cursorOffset * 2 + serviceHistoryActivity.itemWidth;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Going from page 0 to page 2 with a 360 step slides the cursor from 0 to 720 px over 500
		// ms, and fill-after keeps it there.
		int oneOffset = pageOffset * activity.currentIndex;
		int twoOffset = pageOffset * position;
		Animation animation = new TranslateAnimation(
				oneOffset, 
				twoOffset, 0, 0);
		activity.currentIndex = position;
		animation.setFillAfter(true);
		animation.setDuration(500);
		activity.cursor.startAnimation(animation);
		int tag = activity.currentIndex + 1;
	}
}
