/*
 * Passes the returned time slots to the adapter. When a response has no data, the previous
 * timeList is kept and given to the adapter again; a time-failure toast appears only if timeList
 * was never set. The loading dialog is cancelled on both success and error.
 */
package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceTimeBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class ServiceTimeListCallback implements
        ResponseListener<ServiceTimeBeanList> {
    final ReservationServiceDetail_Activity activity;

    ServiceTimeListCallback(final ReservationServiceDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final VolleyError error) {
        if ((activity.loadingDialog != null)
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(final ServiceTimeBeanList response) {
        // For example, if a second date's response has null data, the first date's slots stay in
        // timeList and are shown again.
        if (response != null && response.getData() != null) {
        	activity.timeList = response.getData();
        }

        if (activity.timeList != null) {
        	activity.timeAdapter.setSlots(activity.timeList);
        } else {
            MessageToast
                    .showToast(
                            activity.getApplication(),
                            activity.resources
                                    .getString(R.string.yst_appointment_time_failed));
        }

        if ((activity.loadingDialog != null)
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
