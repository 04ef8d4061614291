package net.velnetix.mobile.yst.activity;

import android.view.View;

import com.a.a.z;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.OnlineUploadBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class OnlineUploadCallback implements ResponseListener<OnlineUploadBeanList> {

	final UploadDeclarationTableActivity activity;
	
	OnlineUploadCallback(UploadDeclarationTableActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onError(z error) {
        // Errors only close the dialog, and the list and button keep their state.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onSuccess(OnlineUploadBeanList response) {
        // Non-empty data replaces uploadBeans and shows the right button. Null or empty data shows
        // a message and hides the button.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            activity.uploadBeans = response.getData();
            activity.adapter.a(activity.uploadBeans);
            activity.adapter.notifyDataSetChanged();
            activity.hideNoData();
            activity.rightButton.setVisibility(View.VISIBLE);
        } else {
            activity.noDataText.setText(activity.resources.getString(R.string.yst_no_information_need_to_upload_return_to_the_page));
            activity.initScreenHeight();
            activity.rightButton.setVisibility(View.GONE);
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
    }
}
