package net.velnetix.mobile.yst.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * On each page change, swaps the save/send buttons and slides the cursor under the selected tab.
 */
public class Change_registrationBasicActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  private int tabWidth;

  Change_registrationBasicActivity activity;

  Change_registrationBasicActivity$MyOnPageChangeListener(Change_registrationBasicActivity activity, int tabWidth)
  {
    this.activity = activity;
    this.tabWidth = tabWidth;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int index)
  {
    if (index == 0)
    {
      // Indexes other than 0 and 1 leave the buttons as they are but still move the cursor.
      this.activity.rightButton.setVisibility(View.GONE);
      this.activity.sendButton.setVisibility(View.VISIBLE);
    }
    else if (index == 1)
    {
      this.activity.rightButton.setVisibility(View.VISIBLE);
      this.activity.sendButton.setVisibility(View.GONE);
    }
    // Starts from the old page, so currentPage is read before it is updated. With tabWidth 540,
    // going from page 0 to page 1 slides from x 0 to 540.
    Animation animation = new TranslateAnimation(this.activity.currentPage * this.tabWidth, this.tabWidth * index, 0.0F, 0.0F);
    this.activity.currentPage = index;
    // Keeps the cursor at its end position after the 500 ms animation instead of snapping back.
    animation.setFillAfter(true);
    animation.setDuration(500L);
    this.activity.cursorImage.startAnimation(animation);
  }
}
