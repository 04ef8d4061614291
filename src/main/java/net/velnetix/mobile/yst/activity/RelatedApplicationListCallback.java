/*
 * Receives one page of related applications. Page 1 replaces the list and later pages are appended
 * to it. pageNumber becomes the page just served, and RelatedApplicationRefreshListener adds one
 * to it for the next pull from the end. An error toasts a request failure, and both paths end the
 * refresh and cancel the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Related_applicationBean;
import net.velnetix.mobile.yst.bean.Related_applicationList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class RelatedApplicationListCallback implements ResponseListener<Related_applicationList> {
	final Related_ApplicationActivity activity;

	RelatedApplicationListCallback(final Related_ApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if (activity.loadingDialog != null){
			activity.loadingDialog.cancel();
		}
		activity.refreshListView.onRefreshComplete();
		MessageToast.showToast(activity.getApplication(),
				activity.resources.getString(R.string.yst_error_request));
	}

	@Override
	public void onResponse(final Related_applicationList response) {
		activity.pageNumber = activity.pageIndex;
        // Without this clear, a pull from the start would repeat rows already shown; for example,
        // reloading page 1 after pages 1 to 3 leaves only the new first page.
        if (activity.pageIndex == 1) {
        	activity.items.clear();
        }
        final ArrayList<Related_applicationBean> relatedApplication = response
              .getData();
        if ((relatedApplication != null) && (relatedApplication.size() > 0)) {
        	activity.items.addAll(relatedApplication);
        	activity.adapter.setBeans(activity.items);
        	activity.hideNoData();
        } else {
        	// The no-data view appears only when nothing has been accumulated, so an empty later
        	// page keeps the earlier rows on screen.
        	if (activity.items != null && activity.items.size() < 1) {
           	 activity.showNoData();
           }
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshListView.onRefreshComplete();
        
        if (activity.loadingDialog != null){
			activity.loadingDialog.cancel();
		}
	}
}
