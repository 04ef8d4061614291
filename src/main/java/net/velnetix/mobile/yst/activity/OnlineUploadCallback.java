/*
 * Applies the list of items waiting for online upload. A non-empty list goes to the adapter and
 * shows the submit button. A null or empty reply sets the no-data message, calls initScreenHeight
 * and hides the button. Both reply paths close the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.OnlineUploadBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class OnlineUploadCallback implements ResponseListener<OnlineUploadBeanList> {

	final UploadDeclarationTableActivity activity;
	
	OnlineUploadCallback(UploadDeclarationTableActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onError(VolleyError error) {
        // An error only closes the dialog, leaving the list and the submit button as they were.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(OnlineUploadBeanList response) {
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            // The reply's list object becomes uplolabeans, replacing any earlier list rather than
            // adding to it.
            activity.uplolabeans = response.getData();
            activity.adapter.setItems(activity.uplolabeans);
            activity.adapter.notifyDataSetChanged();
            activity.hideNoData();
            activity.rightSubmit.setVisibility(View.VISIBLE);
        } else {
            activity.noDataTxt.setText(activity.resources.getString(R.string.yst_no_information_need_to_upload_return_to_the_page));
            activity.initScreenHeight();
            activity.rightSubmit.setVisibility(View.GONE);
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
