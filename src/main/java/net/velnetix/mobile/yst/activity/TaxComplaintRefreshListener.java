/*
 * Chooses which complaint page to load from the pull direction and schedules the load 500 ms later
 * on the activity's handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class TaxComplaintRefreshListener implements com.dance.ptrlib.OnRefreshListener<ListView> {
	final TaxComplaintActivity taxComplaintActivity;
	TaxComplaintRefreshListener(TaxComplaintActivity activity)
	{
		this.taxComplaintActivity = activity;
	}
	
    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        com.dance.ptrlib.RefreshMode mode = this.taxComplaintActivity.refreshListView.getCurrentMode();
        // Pulling from the start restarts at page 1. Pulling from the end asks for the page after
        // the last one loaded, so currentPage 2 gives 3. Other modes keep pageIndex as it is.
        if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
            //顶部刷新
        	this.taxComplaintActivity.pageIndex = 1;
        } else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
            //底部加载
        	this.taxComplaintActivity.pageIndex = this.taxComplaintActivity.currentPage + 1;
        }
        this.taxComplaintActivity.handler.postDelayed(new TaxComplaintRefreshTask(this), 500);
    }
}
