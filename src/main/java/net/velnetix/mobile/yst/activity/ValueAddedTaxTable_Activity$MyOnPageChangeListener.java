/*
 * Slides the activity's cursor image sideways whenever the pager selects a page, and records that
 * page on the activity.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ValueAddedTaxTable_Activity$MyOnPageChangeListener
		implements ViewPager.OnPageChangeListener {
	final ValueAddedTaxTable_Activity activity;

	public ValueAddedTaxTable_Activity$MyOnPageChangeListener(
			ValueAddedTaxTable_Activity paramValueAddedTaxTable_Activity) {
		this.activity = paramValueAddedTaxTable_Activity;
		// The slot width comes from the activity's cursor metrics, so initCursor must run first; a
		// 1080 px screen gives offset 0 and width 540.
		this.pageWidth = (paramValueAddedTaxTable_Activity.cursorOffset * 2 + paramValueAddedTaxTable_Activity.halfScreenWidth);
	}

	private int pageWidth;

	public void onPageScrollStateChanged(int arg0) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * The slide starts from the stored currentPage slot before that field is overwritten;
	 * fill-after keeps the cursor at its end position.
	 */
	public void onPageSelected(int position) { Animation animation = new TranslateAnimation(
				this.activity.currentPage * this.pageWidth, this.pageWidth * position, 0.0F,
				0.0F);
		this.activity.currentPage = position;
		animation.setFillAfter(true);
		animation.setDuration(500L);
		this.activity.cursorImage.startAnimation(animation);
	}
}
