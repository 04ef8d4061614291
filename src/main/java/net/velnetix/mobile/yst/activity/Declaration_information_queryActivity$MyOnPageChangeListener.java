/*
 * Moves the tab cursor image when the activity's ViewPager settles on a new page. The constructor
 * fixes the slide distance per page from the activity's pageWidth and cursorOffset, so it must be
 * built after initCursor has set them. Each selection slides the cursor from the old page's
 * position to the new one's and then updates the activity's currentIndex.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class Declaration_information_queryActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
	final Declaration_information_queryActivity activity;
	// 切换一页时游标移动的距离
	private int  offset;
	public Declaration_information_queryActivity$MyOnPageChangeListener(
			Declaration_information_queryActivity activity) {
		this.activity = activity;
		// With pageWidth half the screen and cursorOffset 0, this equals pageWidth; on a
		// 1080-pixel screen the step is 540.
		offset = (activity.pageWidth + activity.cursorOffset * 2);
	}
	
	@Override
	public void onPageScrollStateChanged(int state){

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

	}

	@Override
	public void onPageSelected(int position){
		// The start position uses the old currentIndex, so the index is updated only after the
		// animation is built; going from page 0 to 1 slides from 0 to 540.
		Animation animation = new TranslateAnimation(activity.currentIndex
		        * offset, offset * position, 0, 0);
		activity.currentIndex = position;
		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(500);
		activity.cursor.startAnimation(animation);
		int item = activity.currentIndex + 1;
	}

}
