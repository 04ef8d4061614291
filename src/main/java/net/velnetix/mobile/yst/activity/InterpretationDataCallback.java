/*
 * Applies one page of policy results to the interpretation list. A response records the requested
 * page as loaded, replaces the rows for page 1 or appends them otherwise, then refreshes the
 * adapter. Both outcomes end the pull-to-refresh animation.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ZhengCe;
import net.velnetix.mobile.yst.bean.ZhengCeList;
import net.velnetix.mobile.yst.net.ResponseListener;

class InterpretationDataCallback implements
			ResponseListener<ZhengCeList> {
	final InterpretationActivity activity;

	InterpretationDataCallback(
			InterpretationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onResponse(ZhengCeList data) {
		// pageIndex is the last page that loaded, so the next pull from the end asks for pageIndex
		// + 1.
		activity.pageIndex = activity.pageNum;
		// Page 1 comes from a pull from the start, so old rows are dropped before the new page is
		// added.
		if (activity.pageNum == 1) {
			activity.policyList.clear();
		}
		ArrayList<ZhengCe> ztList = data.getData();
		if (ztList != null && ztList.size() > 0) {
			activity.policyList.addAll(ztList);
			activity.policyAdapter.setPolicies(activity.policyList);
		}
		activity.policyAdapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}
}
