/*
 * Popup dismiss listener for ComplaintDetailsActivity; onDismiss takes no action when the popup
 * closes.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.PopupWindow;

class ComplaintDismissListener implements PopupWindow.OnDismissListener {

    final ComplaintDetailsActivity activity;

    ComplaintDismissListener(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
