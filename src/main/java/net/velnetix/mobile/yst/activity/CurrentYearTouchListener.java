/*
 * Moves focus to the parent layout on any touch, so the field being edited loses focus and its
 * blur listener runs.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听器。
 */
class CurrentYearTouchListener implements View.OnTouchListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;

    CurrentYearTouchListener(CurrentYear_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.parentLayout.setFocusable(true);
        fragment.parentLayout.setFocusableInTouchMode(true);
        fragment.parentLayout.requestFocus();
        // Returning false leaves the touch unconsumed, so normal touch handling still follows.
        return false;
    }
}
