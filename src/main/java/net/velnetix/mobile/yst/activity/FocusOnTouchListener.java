/*
 * Moves focus to the fragment's contentLayout on any touch. The layout is made focusable first,
 * because requestFocus only succeeds on focusable views. Returning false lets the touched view
 * still handle the event.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

class FocusOnTouchListener
        implements View.OnTouchListener {

    final AccompanyFour_Fragment activity;

    FocusOnTouchListener( AccompanyFour_Fragment activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        activity.contentLayout.setFocusable( true );
        activity.contentLayout.setFocusableInTouchMode( true );
        activity.contentLayout.requestFocus();
        return false;
    }
}
