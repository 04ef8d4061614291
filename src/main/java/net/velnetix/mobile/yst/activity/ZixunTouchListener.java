/*
 * Touch listener that opens the unit popup on every touch event. Returning false lets the view
 * handle the touch as usual.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

// 触摸时弹出单位下拉选择框
class ZixunTouchListener implements View.OnTouchListener {
    final Zixun_Activity activity;

    ZixunTouchListener(Zixun_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.showUnitPopup();
        return false;
    }
}
