/*
 * Handles one page of application records for Change_registrationActivity. An error closes the
 * loading dialog, ends the pull and shows the request-error toast. On a response, page 1 replaces
 * the accumulated items and later pages are appended. The empty view is hidden when data arrives
 * and shown only when no items exist at all. The list is redrawn, the pull ended and the dialog
 * closed afterwards.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;
import net.velnetix.mobile.yst.bean.ApplicationInfoBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class RegistrationListCallback implements ResponseListener<ApplicationInfoBeanList> {

    final Change_registrationActivity activity;

    RegistrationListCallback(Change_registrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        activity.pullListView.onRefreshComplete();
        MessageToast.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_error_request));
    }

    @Override
    public void onResponse(ApplicationInfoBeanList applicationInfoBeanList) {
        // initialPage records the last page loaded successfully. RegistrationRefreshListener reads
        // it to build the next request, so a failed request leaves it unchanged and the next pull
        // retries the same page.
        activity.initialPage = activity.currentPage;
        if (activity.currentPage == 1) {
            activity.items.clear();
        }
        ArrayList<ApplicationInfoBean> data = applicationInfoBeanList.getData();
        if (data != null && data.size() > 0) {
            activity.items.addAll(data);
            activity.adapter.setBeans(activity.items);
            activity.hideEmpty();
        } else {
            // An empty later page keeps the items already shown.
            if (activity.items.size() < 1) {
                activity.showEmpty();
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.pullListView.onRefreshComplete();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
