/*
 * Applies one page of the Iovice list reply to the activity. Page 1 clears the list first and
 * later pages append to it. The empty view appears only when no rows are held at all. Both reply
 * and error end the pull-to-refresh animation and close the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.IoviceBean;
import net.velnetix.mobile.yst.bean.IoviceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class IoviceListCallback implements ResponseListener<IoviceBeanList> {
	final Iovice_Activity activity;

	IoviceListCallback(Iovice_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onResponse(IoviceBeanList response) {
		// Records the page just requested as the last loaded page. The refresh listener adds one
		// to it on the next pull from the end.
		activity.pageNo = activity.pageSize;
		if (activity.pageSize == 1) {
			activity.ioviceList.clear();
		}
		ArrayList<IoviceBean> iovice = response.getData();
		if (iovice != null && iovice.size() > 0) {
			activity.ioviceList.addAll(iovice);
			activity.adapter.setItems(activity.ioviceList);
			activity.hideEmptyView();

		} else {
			if (activity.ioviceList.size() < 1) {
				activity.showEmptyView();
			}
		}
		activity.adapter.notifyDataSetChanged();

		activity.listView.onRefreshComplete();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
