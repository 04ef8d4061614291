/*
 * Loads the list of upload items into UploadFragment. A non-empty reply becomes uploadBeans and
 * the adapter's items, which keeps adapter positions matching the uploadBeans indexes used in
 * BasicInfoUploadCallback. Empty replies and errors leave the current list in place. A showing
 * loadingDialog is closed after either result.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.bean.OnlineUploadBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class OnlineUploadCallback implements ResponseListener<OnlineUploadBeanList> {
		final UploadFragment fragment;

		OnlineUploadCallback(UploadFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
		}

		@Override
		public void onResponse(OnlineUploadBeanList response) {
			if(response != null && response.getData() != null && response.getData().size() > 0) {
                // uploadBeans is replaced only here, and only for a non-empty reply.
                fragment.uploadBeans = response.getData();

                fragment.adapter.setItems(fragment.uploadBeans);
                fragment.adapter.notifyDataSetChanged();
            }
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
		}
	}
