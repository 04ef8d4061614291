/*
 * Merges one page of the list reply into Principal_deductionActivity's beans. Page 1 clears the
 * list first, later pages append, and the view switches to the list or to the empty state. Success
 * and error both end the pull-to-refresh and close the loading dialog, and an error also shows the
 * network error view.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class PrincipalDeductionListCallback implements ResponseListener<ApplicationInfoBeanList> {

    final Principal_deductionActivity activity;

    PrincipalDeductionListCallback(Principal_deductionActivity principal_deductionActivity) {
        activity = principal_deductionActivity;
    }

    @Override
    public void onError(VolleyError error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        activity.pullList.onRefreshComplete();
        activity.showNetError();
    }

    @Override
    public void onResponse(ApplicationInfoBeanList applicationInfoBeanList) {
        // page records the last page requested, and the refresh listener adds one to it for the
        // next bottom pull; it is updated even when that page comes back empty.
        activity.page = activity.pageIndex;
        if (activity.pageIndex == 1) {
            activity.beans.clear();
        }
        ArrayList<ApplicationInfoBean> beanList = applicationInfoBeanList.getData();
        if (beanList != null && beanList.size() > 0) {
            activity.beans.addAll(beanList);
            activity.adapter.setBeans(activity.beans);
            activity.showList();
        } else if (activity.beans.size() < 1) {
            activity.showEmpty();
        }
        activity.adapter.notifyDataSetChanged();
        activity.pullList.onRefreshComplete();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
