/*
 * Keyboard action listener for the fragment's fields. The Done key moves focus to the parent
 * layout, while the null and send actions only print the field text.
 */
package net.velnetix.mobile.yst.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 监听键盘
 */
class AccompanyEditorActionListener implements TextView.OnEditorActionListener {

    final AccompanyOne_Fragment fragment;

    AccompanyEditorActionListener(AccompanyOne_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_NULL:
                System.out.println("null for default_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                // Making the parent focusable and requesting focus takes focus away from the field
                // being edited, so any focus-change listener on that field runs. Nothing happens
                // when linearParent is null.
                if(fragment.linearParent!=null) {
                    fragment.linearParent.setFocusable(true);
                    fragment.linearParent.setFocusableInTouchMode(true);
                    fragment.linearParent.requestFocus();
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("action send for email_content: " + v.getText());
                break;
            default:
                break;
        }
        // Returning true marks every action as handled, including those that reach the default
        // branch.
        return true;
    }
}
