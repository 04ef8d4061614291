/*
 * Handles one page of tax codes for CodeListActivity. On error it closes the loading dialog, ends
 * the pull-to-refresh and shows the request-error toast. On a response, page 1 replaces the
 * accumulated list and later pages are appended. An empty page shows the no-data view only when
 * nothing has been loaded at all, and the dialog and pull are closed in both paths.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxCodeBean;
import net.velnetix.mobile.yst.bean.TaxCodeBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class CodeListCallback implements ResponseListener<TaxCodeBeanList> {

    final CodeListActivity activity;

    CodeListCallback(CodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
        activity.pullListView.onRefreshComplete();
        MessageToast.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_error_request));
    }

    @Override
    public void onResponse(TaxCodeBeanList taxCodeBeanList) {
        // page is committed only on success, and CodeListRefreshListener asks for page + 1.
        // Example: with page 2, a pull from the end requests 3; if that fails, page stays 2, so
        // the next pull asks for 3 again.
        activity.page = activity.pageIndex;
        if (activity.pageIndex == 1) {
            activity.taxCodes.clear();
        }
        ArrayList<TaxCodeBean> data = taxCodeBeanList.getData();
        if (data != null && data.size() > 0) {
            activity.taxCodes.addAll(data);
            activity.adapter.setItems(activity.taxCodes);
            activity.showList();
        } else {
            if (activity.taxCodes.size() < 1) {
                activity.showNoData();
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.pullListView.onRefreshComplete();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.cancel();
        }
    }
}
