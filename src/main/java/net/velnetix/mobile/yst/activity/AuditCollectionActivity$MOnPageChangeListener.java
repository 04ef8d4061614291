/*
 * Keeps four tab labels and a cursor image in step with the ViewPager of AuditCollectionActivity.
 * When a page is selected, its tab turns blue, the other three turn black, and the cursor slides
 * from the previous page's slot to the new one. The slot width is read from the activity once, at
 * construction. The activity's cursorStepWidth field is shared, holding the index of the last
 * selected page, which becomes the start of the next slide.
 */
package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import net.velnetix.mobile.yst.R;

public class AuditCollectionActivity$MOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final AuditCollectionActivity activity;
    private int slideWidth;

    public AuditCollectionActivity$MOnPageChangeListener(AuditCollectionActivity activity) {
        this.activity = activity;
        // Distance between two tab slots, computed once, so the activity must set cursorOffset and
        // tabWidth before creating this listener; for example offset 20 and tab width 100 give
        // 3*20+100 = 160 px.
        slideWidth = (activity.cursorOffset * 3) + activity.tabWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3 highlight declaration, attachedOne, attachedFour and reliefList in that
        // order; any other position leaves the colors as they were but still moves the cursor.
        if (position == 0) {
            this.activity.declarationTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_blue));
            this.activity.attachedOneTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedFourTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.reliefListTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
        } else if (position == 1) {
            this.activity.declarationTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedOneTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_blue));
            this.activity.attachedFourTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.reliefListTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
        } else if (position == 2) {
            this.activity.declarationTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedOneTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedFourTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_blue));
            this.activity.reliefListTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
        } else if (position == 3) {
            this.activity.declarationTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedOneTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.attachedFourTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_black));
            this.activity.reliefListTab.setTextColor(this.activity.getResources().getColor(R.color.txt_audit_blue));
        }
        // Slides from the previous index times slideWidth to the new one; going from page 1 to 3
        // with a width of 160 moves the cursor from 160 to 480 px.
        Animation animation = new TranslateAnimation((float) (this.activity.cursorStepWidth * slideWidth), (float) (slideWidth * position), 0.0f, 0.0f);
        // Stored only after the animation is built, because the start point has to use the old
        // index.
        this.activity.cursorStepWidth = position;
        // A TranslateAnimation does not move the view itself, so fillAfter keeps the cursor drawn
        // at its end position.
        animation.setFillAfter(true);
        animation.setDuration(500);
        this.activity.mCursorImage.startAnimation(animation);
        int nextPage = this.activity.cursorStepWidth + 1;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
