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

		UploadHandler(UploadFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			// each finished upload reports here; act once all selected uploads are done
			fragment.pendingCount ++;
			int what = msg.what;
			String response = (String)msg.obj;
			if (fragment.selectedCount == fragment.pendingCount && fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
			// Only a final message with what == 1 shows success and closes the activity; any other
			// code leaves the screen open.
			if (fragment.selectedCount == fragment.pendingCount ) { 
				if (what == 1) {
                  Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.post_success), Toast.LENGTH_SHORT).show();
                  fragment.getActivity().finish();
			    }
			}
		}
	}
