/*
 * Turns a pull gesture on the declaration list into a page number, then schedules a reload half a
 * second later. Pulling down restarts at page 1, and pulling up asks for the page after the last
 * loaded one.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class OnceAgainRefreshListener
        implements com.dance.ptrlib.OnRefreshListener<ListView> {

    final OnceAgain_declarationActivity activity;

    OnceAgainRefreshListener( OnceAgain_declarationActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRefresh( PullToRefreshBase<ListView> refreshView ) {
        com.dance.ptrlib.RefreshMode mode = activity.listView.getCurrentMode();
        // 如果为下拉刷新模式
        if ( com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode ) {
            activity.pageIndex = 1;
        }
        // 上拉加载模式
        else if ( com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode ) {
            // For example, after pages 1 and 2 have loaded (pageNo is 2), pulling up requests page
            // 3.
            activity.pageIndex = activity.pageNo + 1;
        }
        // 刷新数据
        activity.handler.postDelayed( new RefreshRunnable( this ), 500L );
    }
}
