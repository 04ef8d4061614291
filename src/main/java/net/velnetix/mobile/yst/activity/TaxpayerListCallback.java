package net.velnetix.mobile.yst.activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.TaxpayerBeanList;
import net.velnetix.mobile.yst.bean.TaxpayerBeanList.TaxpayerBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class TaxpayerListCallback implements ResponseListener<TaxpayerBeanList> {
    final ReservationServiceDetail_Activity activity;

    TaxpayerListCallback(final ReservationServiceDetail_Activity activity) {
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
    public void onResponse(final TaxpayerBeanList response) {
        // The bean goes to submitBooking, which fills the booking from it, exactly as returned,
        // null included. The loading dialog is not cancelled on success here.
        final TaxpayerBean taxpayer = response.getData();
        activity.submitBooking(taxpayer);
    }
}
