/*
 * Starts a new consultation search when the keyboard's search action fires; any other action id
 * does nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {

    final TaxConsultationActivity activity;

    SearchActionListener(TaxConsultationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Resetting both counters to 1 makes the list callback clear old results before
                // adding the first page.
                activity.currentPage = 1;
                activity.pageNo = 1;
                try {
                    activity.loadConsultations();
                } catch (Exception e) {
                }
                break;
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
