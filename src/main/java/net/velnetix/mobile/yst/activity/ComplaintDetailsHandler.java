/*
 * Resets the complaint form after the activity reports a result through this handler. Message 1
 * clears the detail, title and phone fields and empties the document, video and image lists. Each
 * list's adapter is rebound and redrawn, and a yst_added_successfully toast follows.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.widget.MessageToast;

class ComplaintDetailsHandler extends Handler {

    final ComplaintDetailsActivity activity;

    ComplaintDetailsHandler(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        String obj = (String) msg.obj;
        // The dialog is closed for any message code, so codes other than 1 only dismiss it.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        if (what == 1) {
            activity.detailEdit.getText().clear();
            activity.titleEdit.getText().clear();
            activity.telEdit.getText().clear();

            activity.docFiles.clear();
            // Each adapter gets the list it already shows, now empty, and is notified so its view
            // redraws with no entries.
            activity.fileAdapter.setFiles(activity.docFiles);
            activity.fileAdapter.notifyDataSetChanged();

            activity.videoFiles.clear();
            activity.videoAdapter.setFiles(activity.videoFiles);
            activity.videoAdapter.notifyDataSetChanged();

            activity.imageFiles.clear();
            activity.imageAdapter.setFiles(activity.imageFiles);
            activity.imageAdapter.notifyDataSetChanged();
            MessageToast.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_added_successfully));
        }
    }
}
