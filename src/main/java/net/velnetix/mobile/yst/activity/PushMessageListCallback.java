/*
 * Merges one page of the push message reply into PushMessageListActivity. Page 1 replaces the
 * items, other pages append, and the view shows the data or, when no items are held, the no-data
 * state. Success and failure both end the pull-to-refresh and close the loading dialog, and a
 * failure also shows a retry toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.PushMessageBean;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PushMessageListCallback implements ResponseListener<PushMessageBean> {

    final PushMessageListActivity activity;

    PushMessageListCallback(PushMessageListActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onError(VolleyError requestError) {
        if ((this.activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
        this.activity.refreshListView.onRefreshComplete();
        Toast.makeText(this.activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(PushMessageBean msgPushBeen) {
        // pageNumber becomes the page just requested, so the next bottom pull in
        // PushMessageRefreshListener asks for pageNumber + 1.
        this.activity.pageNumber = this.activity.pageIndex;
        if (activity.pageIndex == 1) {
            this.activity.items.clear();
        }
        ArrayList<PushMessageBean.PushMessageData> listBeens = msgPushBeen.getData();

        if ((listBeens != null) && (listBeens.size() > 0)) {
            this.activity.items.addAll(listBeens);
            this.activity.adapter.setMessages(this.activity.items);
            this.activity.showData();
        } else if (this.activity.items.size() < 1) {
            this.activity.showNoData();
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshListView.onRefreshComplete();

        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.cancel();
        }
    }
}
