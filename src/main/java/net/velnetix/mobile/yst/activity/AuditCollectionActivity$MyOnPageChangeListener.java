/*
 * Slides the activity's cursorImage under the selected tab each time the ViewPager changes page,
 * remembering the page in the activity's lastTabIndex as the start of the next slide.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AuditCollectionActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final AuditCollectionActivity activity;
    private int slideWidth;

    public AuditCollectionActivity$MyOnPageChangeListener(AuditCollectionActivity activity) {
        this.activity = activity;
        // Slot width, for example halfCursorOffset 10 and halfTabWidth 80 give 2*10+80 = 100 px.
        slideWidth = (activity.halfCursorOffset * 2) + activity.halfTabWidth;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves from lastTabIndex times slideWidth to position times slideWidth, then stores
        // position as the next start.
        Animation animation = new TranslateAnimation((float) (this.activity.lastTabIndex * slideWidth), (float) (slideWidth * position), 0.0f, 0.0f);
        this.activity.lastTabIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(500);
        this.activity.cursorImage.startAnimation(animation);
        int nextPage = this.activity.lastTabIndex + 1;
    }
}
