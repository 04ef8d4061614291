/*
 * Callback for one page of the policy list. Page 1 replaces the list, later pages are added to it,
 * and the adapter, the no-data view and the pull-to-refresh state are updated. An error ends the
 * refresh and shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class ZhengCeListCallback implements ResponseListener<ZhengCeList> {
    final ZhengCeJiedu_Activity activity;
    ZhengCeListCallback(ZhengCeJiedu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        	activity.loadingDialog.cancel();
        }
        activity.ptrListView.onRefreshComplete();
        MessageToast.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_error_request));
    }

    @Override
    public void onResponse(ZhengCeList response) {
        // Nums is set only on a successful reply, so a failed page is asked for again on
        // the next pull-up.
        activity.Nums = activity.pageIndex;
        // The list is cleared only for page 1, so earlier pages are kept when more are loaded. For
        // example, 20 items plus a page of 10 gives 30.
        if(activity.pageIndex == 1) {
            activity.zhengCeList.clear();
        }

        ArrayList<ZhengCe> data = response.getData();
        if(data!=null && data.size()>0) {
        	activity.zhengCeList.addAll(data);
            activity.adapter.setPolicies(activity.zhengCeList);
            activity.hideNoData();
        }else if(activity.zhengCeList.size()<1) {
            activity.showNoData();
        }
        activity.adapter.notifyDataSetChanged();
        activity.ptrListView.onRefreshComplete();

        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) { activity.loadingDialog.cancel(); }
    }
}
