/*
 * Opens the fragment's date picker for the start field as soon as a finger touches it.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.MotionEvent;
import android.view.View;

class Query1PressStartListener implements View.OnTouchListener {

    final Query1_Fragment query1Fragment;

    Query1PressStartListener(Query1_Fragment query1Fragment) {
        this.query1Fragment = query1Fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                query1Fragment.showDatePicker(true);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
