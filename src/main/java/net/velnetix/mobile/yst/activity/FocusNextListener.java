package net.velnetix.mobile.yst.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 焦点跳转监听器
 */
class FocusNextListener implements TextView.OnEditorActionListener {
    final AccompanyFour_Fragment fragment;
    
    FocusNextListener(AccompanyFour_Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Only the Done action moves focus to contentLayout, taking it away from the edit field.
        switch (action) {
        case EditorInfo.IME_ACTION_DONE:
            if (fragment.contentLayout != null) {
                // The layout is made focusable first, because requestFocus does nothing on a view
                // that cannot take focus.
                fragment.contentLayout.setFocusable(true);
                fragment.contentLayout.setFocusableInTouchMode(true);
                fragment.contentLayout.requestFocus();
            }
            break;
        }
        // Every action, not only Done, is reported as handled.
        return true;
    }
}
