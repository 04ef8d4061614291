/*
 * Counts upload replies for the declaration upload screen. Each message increments the activity's
 * countNo, and once countNo equals count the loading dialog closes. If every reply was a success,
 * a toast shows and the screen finishes with RESULT_OK.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.widget.MessageToast;

class UploadHandler extends Handler {
	
    final UploadDeclarationTableActivity activity;

    private boolean anyFailed;

    UploadHandler(UploadDeclarationTableActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // The counter rises for every message, failed or not, so count must equal the number of
        // replies expected.
        activity.countNo++;
        if (msg.what != 1) {
            anyFailed = true;
        }
        boolean result = !anyFailed;
        if (activity.count == activity.countNo) {
            // The flag resets after the last reply so that a later batch starts without it, while
            // result already holds this batch's outcome.
            anyFailed = false;
        }
        if (activity.count == activity.countNo && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        // The screen closes with RESULT_OK only when every reply reports success (what == 1).
        // A failure in any earlier reply is kept until the last reply.
        if (activity.count == activity.countNo && result == true) {
            String uploadMsg = activity.resources.getString(R.string.post_success);
            MessageToast.showToast(activity.getApplication(), uploadMsg);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
