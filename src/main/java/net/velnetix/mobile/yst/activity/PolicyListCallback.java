/*
 * Loads the policy list a page at a time. Page 1 replaces the accumulated items and later pages
 * are appended. An error shows the network-error view, and both paths end the refresh and cancel
 * the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.ResponseListener;

class PolicyListCallback implements ResponseListener<ZhengCeList> {
	final ReDianWenTi_Activity activity;

	PolicyListCallback(final ReDianWenTi_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		activity.refreshListView.onRefreshComplete();
		activity.showNetError();
	}

	@Override
	public void onResponse(final ZhengCeList response) {
		// pageNumber is updated before the data is checked, so an empty page still counts as
		// served; for example, pageIndex 3 returning nothing sets pageNumber to 3.
		activity.pageNumber = activity.pageIndex;

		if (activity.pageIndex == 1) {
			activity.zhengCeItems.clear();
		}
		final ArrayList<ZhengCe> item = response.getData();
		if ((item != null) && (item.size() > 0)) {
			activity.zhengCeItems.addAll(item);
			activity.adapter.setPolicies(activity.zhengCeItems);
			activity.hideNoData();
		} else {
			if (activity.zhengCeItems.size() < 1) {
				activity.showNoData();
			}
		}
		activity.adapter.notifyDataSetChanged();

		activity.refreshListView.onRefreshComplete();

		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
