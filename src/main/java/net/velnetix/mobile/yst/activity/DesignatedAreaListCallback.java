/*
 * Fills the area list on the reservation detail screen and starts loading dates for the first
 * area. An empty or null result shows a notice dialog, and confirming it closes the screen. A
 * network error shows an appointment-failed toast.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.DesignatedAreaBean;
import net.velnetix.mobile.yst.bean.DesignatedAreaBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.util.DialogUtil;
import net.velnetix.mobile.yst.widget.MessageToast;

class DesignatedAreaListCallback implements ResponseListener<DesignatedAreaBeanList> {
	final ReservationServiceDetail_Activity activity;

	DesignatedAreaListCallback(final ReservationServiceDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final VolleyError error) {
		if ((activity.loadingDialog != null)
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}

		MessageToast
				.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_appointment_failed));
	}

	@Override
	public void onResponse(final DesignatedAreaBeanList response) {
		final ArrayList<DesignatedAreaBean> areas = response.getData();
		if ((areas != null) && (areas.size() > 0)) {
			// The first area becomes the default so that dates can load before any tap;
			// DesignatedAreaItemClickListener replaces itemId when another area is tapped.
			activity.itemId = areas.get(0).getTicketItemId();
			
			activity.areaAdapter.setAreas(areas);
			activity.areaAdapter.notifyDataSetChanged();

			try {
				activity.loadDates();
			} catch (Exception e) {
			}
		} else {
			DialogUtil.showMessageDialog(activity, "温馨提示",
					"该办税厅不存在办税事项", new FinishActivityCallback(this));

			// The loading dialog is cancelled only on this branch and on error; the success path
			// leaves it for the date load.
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
}
