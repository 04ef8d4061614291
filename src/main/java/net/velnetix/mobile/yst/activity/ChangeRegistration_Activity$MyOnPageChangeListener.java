/*
 * Slides the tab cursor of ChangeRegistration_Activity under the selected ViewPager page. It reads
 * the activity's cursor geometry once at construction. On each selection it animates from the old
 * index to the new one and stores the new index back in the activity.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * ViewPager切换监听
 */
public class ChangeRegistration_Activity$MyOnPageChangeListener implements
        OnPageChangeListener {
    final ChangeRegistration_Activity activity;
    private int pageStep;

    public ChangeRegistration_Activity$MyOnPageChangeListener(ChangeRegistration_Activity activity) {
        super();
        this.activity = activity;
        // Distance between tab positions, fixed at construction, so initCursor must have run
        // first. On a 1080 px screen, pageWidth 540 and cursorOffset 0 give a step of 540.
        this.pageStep = activity.cursorOffset * 2 + activity.pageWidth; // 页卡移动距离
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 变更信息动画效果
        Animation animation = new TranslateAnimation(this.activity.currentIndex
                * this.pageStep, this.pageStep * position, 0, 0);
        // The new index is stored only after fromX was computed from the old one. Moving from page
        // 0 to page 1 on a 1080 px screen animates from 0 to 540.
        this.activity.currentIndex = position;
        animation.setFillAfter(true); // 图片停在动画结束位置
        animation.setDuration(500); // 动画时间
        this.activity.cursor.startAnimation(animation);
    }
}
