/*
 * Asks the fragment to focus its parent when the keyboard's Done action fires.
 */
package net.velnetix.mobile.yst.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 编辑动作监听器。
 */
class CurrentYearEditorActionListener implements TextView.OnEditorActionListener {
    /** 页面实例 */
    final CurrentYear_Fragment fragment;

    CurrentYearEditorActionListener(CurrentYear_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                fragment.requestParentFocus();
                break;
        }
        // Returns true for every action, so the action counts as handled even when it is not Done.
        return true;
    }
}
