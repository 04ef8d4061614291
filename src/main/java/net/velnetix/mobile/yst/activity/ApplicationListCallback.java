/*
 * Handles the paged list response for OnceAgain_declarationActivity. On success it records the
 * requested page as loaded, clears or extends the shared dataList, hands the list to the adapter
 * and switches the empty view. On failure it shows a network error. Both paths end the
 * pull-to-refresh animation and cancel the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ApplicationListCallback implements ResponseListener<ApplicationInfoBeanList> {

    final OnceAgain_declarationActivity activity;

    ApplicationListCallback( OnceAgain_declarationActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onError( com.android.volley.VolleyError error ) {
        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

        activity.listView.onRefreshComplete();
        activity.showNetError();
    }

    @Override
    public void onResponse( ApplicationInfoBeanList t ) {
        // pageNo only moves forward when a response arrives. A failed load-more therefore keeps
        // the old page, and the next pull-up asks again for pageNo + 1.
        activity.pageNo = activity.pageIndex;
        // 是否第一次请求
        if ( activity.pageIndex == 1 ) {
            activity.dataList.clear();
        }

        ArrayList<ApplicationInfoBean> beanList = t.getData();

        if ( null != beanList && beanList.size() > 0 ) {
            activity.dataList.addAll( beanList );

            activity.adapter.setBeans( activity.dataList );
            activity.hideEmptyView();
        } else {
            // An empty page shows the empty view only when nothing was loaded before. For example,
            // if page 3 comes back empty, the rows from pages 1 and 2 stay on screen.
            if ( activity.dataList.size() < 1 ) {
                activity.showEmptyView();
            }
        }
        //加载数据
        activity.adapter.notifyDataSetChanged();
        //关闭刷新
        activity.listView.onRefreshComplete();

        if ( activity.loadingDialog != null && activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.cancel();
        }

    }
}
