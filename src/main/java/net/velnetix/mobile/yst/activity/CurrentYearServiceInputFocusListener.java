/*
 * Stores a typed service-fee amount from a row's fwField on any focus change. Non-empty text must
 * pass isNotNegative and then checkNotBelow against a row and "5". Mode 0 checks row 4, saves the
 * text itself into BQS_YSFW and refreshes cell 6. Mode 1 checks row 6 and saves into BNLJ_YSFW.
 * setFwCellText then redraws the field.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

class CurrentYearServiceInputFocusListener implements View.OnFocusChangeListener {

    final CurrentYear_Fragment activity;

    private final CurrentYearRowHolder row;
    private final MessageBody body;
    private final int index;

    CurrentYearServiceInputFocusListener(CurrentYear_Fragment activity, CurrentYearRowHolder row, MessageBody body, int index) {
        this.activity = activity;
        this.row = row;
        this.body = body;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = row.fwField.getText().toString();
        if (text == null || text.toString() == null || "".equals(text.toString())) {

        } else {
            if (activity.isNotNegative(text.toString())) {
                if (activity.modeFlag == 0) {
                    // A failed checkNotBelow leaves the body unchanged, and cell 6 is not
                    // refreshed.
                    if (activity.checkNotBelow(text.toString(), 4, "5")) {
                        body.setBQS_YSFW(text.toString());
                        activity.updateCell(6, index + "");
                    }
                } else if (activity.modeFlag == 1) {
                    if (activity.checkNotBelow(text.toString(), 6, "5")) {
                        body.setBNLJ_YSFW(text.toString());
                    }
                }
            }
            // Runs after any non-empty text, so rejected input is redrawn from the body's current
            // values.
            activity.setFwCellText(row.fwField, body, activity.modeFlag);
        }
    }
}
