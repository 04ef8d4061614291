/*
 * Starts the start-date picker on the second query screen when a finger first touches the field.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.MotionEvent;
import android.view.View;

class Query2PressStartListener implements View.OnTouchListener {

    final Query2_Fragment query2Fragment;

    Query2PressStartListener(Query2_Fragment query2Fragment) {
        this.query2Fragment = query2Fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                query2Fragment.showDatePicker(true);
                break;
        }
        // false lets the touch continue to the view's own handling.
        return false;
    }
}
