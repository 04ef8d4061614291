package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.R;

/**
 * Counts finished uploads against fragment.selectedCount so the screen reacts only when the last
 * one reports.
 */
class UploadHandler extends Handler {
		final UploadFragment fragment;
		private boolean anyFailed;

		UploadHandler(UploadFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			// each finished upload reports here; act once all selected uploads are done
			fragment.pendingCount ++;
			int what = msg.what;
			anyFailed |= what != 1;
			String response = (String)msg.obj;
			if (fragment.selectedCount == fragment.pendingCount && fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
			// Only when every message had what == 1 is success shown and the activity closed; any
			// failure leaves the screen open.
			if (fragment.selectedCount == fragment.pendingCount ) { 
				if (!anyFailed) {
                  Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.post_success), Toast.LENGTH_SHORT).show();
                  fragment.getActivity().finish();
			    }
				anyFailed = false;
			}
		}
	}
