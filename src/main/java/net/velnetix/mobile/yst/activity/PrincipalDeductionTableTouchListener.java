/*
 * Opens the activity's date picker with true when a finger first touches the view; returning false
 * leaves the event to the view's own handling.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

class PrincipalDeductionTableTouchListener implements View.OnTouchListener {

    final Principal_deductionTableActivity activity;

    PrincipalDeductionTableTouchListener(Principal_deductionTableActivity principal_deductionTableActivity) {
        this.activity = principal_deductionTableActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN acts, so one touch opens the picker once rather than on every
                // move.
                this.activity.showDatePicker(true);
                break;
        }
        return false;
    }
}
