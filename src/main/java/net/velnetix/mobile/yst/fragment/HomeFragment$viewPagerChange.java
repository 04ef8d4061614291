/*
 * Page-change listener for the home grid pager. Selecting a page checks the dot for that page.
 * Reaching the last built page, when it is not the first, hands that page's index to a
 * HomeGridHandler on a new thread.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.HandlerThread;
import android.support.v4.view.ViewPager;

public class HomeFragment$viewPagerChange implements ViewPager.OnPageChangeListener
{
	final HomeFragment fragment;
	
	public HomeFragment$viewPagerChange(HomeFragment homefragment)
    {
        fragment = homefragment;
    }
	
	@Override
	public void onPageScrollStateChanged(int i)
    {
    }
	
	@Override
	public void onPageScrolled(int i, float f, int j)
    {
    }
	
	@Override
	public void onPageSelected(int i)
    {
        // Dot ids equal page indices (see initDots), so check(i) marks the dot for page i.
        fragment.adDotGroup.check(i);
        // 滑到最后一页时在后台线程处理下一页
        if(fragment.pageViews.size() == i + 1 && i + 1 > 1)
        {
            // For example, with two built pages, selecting index 1 starts a thread named
            // GetNewViewThread1 and sends arg1 = 1 on its looper.
            android.os.HandlerThread handlerthread = new HandlerThread((new StringBuilder("GetNewViewThread")).append(i).toString());
            handlerthread.start();
            android.os.Message message = (new HomeGridHandler(fragment, handlerthread.getLooper())).obtainMessage();
            message.arg1 = i;
            message.sendToTarget();
        }
    }
}
