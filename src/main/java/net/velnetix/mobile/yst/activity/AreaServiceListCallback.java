/*
 * Works out which area the reservation detail screen should use. The first entry of the response
 * supplies areaId, and then the designated areas are loaded. A network error or an empty or null
 * list shows the address-failure toast and cancels the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.AreaServiceBean;
import net.velnetix.mobile.yst.bean.AreaServiceBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class AreaServiceListCallback implements
        ResponseListener<AreaServiceBeanList> {
    final ReservationServiceDetail_Activity activity;

    AreaServiceListCallback(final ReservationServiceDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final VolleyError error) {
        if ((activity.loadingDialog != null)
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }

        MessageToast
                .showToast(
                        activity.getApplication(),
                        activity.resources
                                .getString(R.string.yst_appointment_address_failed));
    }

    @Override
    public void onResponse(final AreaServiceBeanList response) {
        final ArrayList<AreaServiceBean> areaServices = response.getData();
        if ((areaServices != null) && (areaServices.size() > 0)) {
        	// Only the first returned entry is read, and any further entries are ignored; areaId
        	// is assigned before loadDesignatedAreas is called.
        	activity.areaId = areaServices.get(0).getAreaId();

        	// The loading dialog is not cancelled on this path, unlike the empty and error paths.
        	activity.loadDesignatedAreas();
        } else {
            MessageToast
                    .showToast(
                            activity.getApplication(),
                            activity.resources
                                    .getString(R.string.yst_appointment_address_failed));
            if ((activity.loadingDialog != null)
                    && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
