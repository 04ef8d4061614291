/*
 * Popup dismiss listener for MapActivity; onDismiss takes no action when the popup closes.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MapActivity activity;

    PopupDismissListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
