/*
 * Applies a consultation page reply to the activity's list. When pageNo is 1 the list is cleared
 * first, later pages are appended, and the loaded page number is stored in currentPage.
 * PullRefreshListener uses that number for the next pull from end. An error ends the refresh,
 * closes the dialog and shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.bean.ConsultationList;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class TaxConsultationListCallback implements ResponseListener<ConsultationList> {
    final TaxConsultationActivity activity;

    TaxConsultationListCallback(TaxConsultationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        activity.refreshListView.onRefreshComplete();
        String errorText = activity.resources.getString(R.string.yst_error_request);
        MessageToast.showToast(activity.getApplication(), errorText);
    }

    @Override
    public void onResponse(ConsultationList response) {
        // currentPage moves forward even when the page comes back empty, so after an empty page 3
        // the next pull from end asks for page 4.
        activity.currentPage = activity.pageNo;
        if (activity.pageNo == 1) {
            activity.consultations.clear();
        }
        ArrayList<Consultation> list = response.getData();
        if (list != null && list.size() > 0) {
            activity.consultations.addAll(list);
            activity.adapter.setItems(activity.consultations);
            activity.showList();
        } else if (activity.consultations.size() < 1) {
            activity.showEmpty();
        }
        // Ending the refresh and closing the dialog come after the adapter update, on both the
        // data and empty paths.
        activity.adapter.notifyDataSetChanged();
        activity.refreshListView.onRefreshComplete();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
