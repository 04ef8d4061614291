/*
 * Picks the page to load from the pull direction and schedules a reload 500 ms later through the
 * activity's handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;
import com.dance.ptrlib.RefreshMode;
import com.dance.ptrlib.OnRefreshListener;

/**
 * 删除申报表刷新监听器。
 */
class DeleteDeclarationRefreshListener implements OnRefreshListener<ListView> {
    /** 页面实例 */
    final Delete_declarationActivity activity;

    DeleteDeclarationRefreshListener(Delete_declarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        //下拉或者上拉的时候.
        RefreshMode mode = activity.ptrListView.getCurrentMode();
        // Pulling from the start restarts at page 1, and pulling from the end asks for the page
        // after pageStart; any other mode keeps pageIndex.
        if (RefreshMode.PULL_FROM_START == mode) {
            activity.pageIndex = 1;
        } else if (RefreshMode.PULL_FROM_END == mode) {
            activity.pageIndex = activity.pageStart + 1;
        }
        activity.handler.postDelayed(new ReloadRunnable(this), 500);  // 延时刷新
    }
}
