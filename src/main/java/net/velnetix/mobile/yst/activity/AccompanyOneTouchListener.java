/*
 * Moves focus to the fragment's parent layout on any touch, making it focusable in touch mode
 * first so that requestFocus can take it. Returning false leaves the touch unconsumed.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

class AccompanyOneTouchListener implements View.OnTouchListener {

    final AccompanyOne_Fragment fragment;

    AccompanyOneTouchListener(AccompanyOne_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.linearParent.setFocusable(true);
        fragment.linearParent.setFocusableInTouchMode(true);
        fragment.linearParent.requestFocus();
        return false;
    }
}
