/*
 * Forwards a tapped item's adapter position to showImagePreview of ComplaintDetailsActivity; the
 * clicked view and row id are not used.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.AdapterView;

class ComplaintItemClickListener implements AdapterView.OnItemClickListener {

    final ComplaintDetailsActivity activity;

    ComplaintItemClickListener(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showImagePreview(position);
    }
}
