/*
 * Handles the result of posting basic info for BasicFragment. A non-null reply shows the server
 * message and finishes the host activity. A null reply or a network error shows a failure toast
 * instead. The fragment's loadingDialog is cancelled on every path when it exists.
 */
package net.velnetix.mobile.yst.fragment;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class BasicInfoPostCallback implements ResponseListener<BasicInfoBean> {
		final BasicFragment fragment;

		BasicInfoPostCallback(BasicFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			if (fragment.loadingDialog != null) {
				fragment.loadingDialog.cancel();
			}
			// Checking getActivity for null keeps the toast from running after the fragment has
			// detached.
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), R.string.post_fail, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onResponse(BasicInfoBean response) {
			if (response != null) {
                Toast.makeText(fragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                fragment.getActivity().finish();
			} else {
				Toast.makeText(fragment.getActivity(), R.string.basemessage_post_fail, 1000).show();
			}
			// The dialog is cancelled after the toasts and the finish call, so it closes on both
			// the success and the null-reply path.
			if (fragment.loadingDialog != null) {
				fragment.loadingDialog.cancel();
			}
		}

	}
