/*
 * Dismiss listener that holds a Zixun_Activity reference. Dismissing the popup runs no code.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.PopupWindow;

class ZixunDismissListener implements PopupWindow.OnDismissListener {
    final Zixun_Activity activity;

    ZixunDismissListener(Zixun_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }

}
