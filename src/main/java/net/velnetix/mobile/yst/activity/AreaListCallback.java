/*
 * Network callback for the area list on the reservation service screen. A response replaces the
 * activity's areas and the adapter's contents, and an error shows a request-failed toast. Both
 * paths end the pull-to-refresh and cancel the loading dialog if one exists.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.AreaBean;
import net.velnetix.mobile.yst.bean.AreaBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class AreaListCallback implements ResponseListener<AreaBeanList> {
	final ReservationService_Activity activity;

	AreaListCallback(final ReservationService_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
		activity.pullRefreshList.onRefreshComplete();
		MessageToast.showToast(activity.getApplication(),
				activity.resources.getString(R.string.yst_error_request));
	}

	@Override
	public void onResponse(final AreaBeanList response) {
		// The list is cleared before the response is read, so a null or empty result leaves it
		// empty and the no-data view is shown.
		activity.areas.clear();
		final ArrayList<AreaBean> items = response.getData();
		if ((items != null) && (items.size() > 0)) {
			activity.areas.addAll(items);
			activity.areaAdapter.setAreas(activity.areas);
			activity.hideNoData();
		} else {
			if (activity.areas.size() < 1) {
				activity.showNoData();
			}
		}
		activity.areaAdapter.notifyDataSetChanged();

		activity.pullRefreshList.onRefreshComplete();
		if (activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}
}
