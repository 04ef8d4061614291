/*
 * Recomputes a row's hwjlw amount in the current-year table on any focus change of its field. When
 * the text is non-empty and passes isNotNegative, the body receives a value computed by rowBase
 * rather than the typed text. Mode 0 sets the period field from row base 3 and refreshes cell 5
 * for this row. Mode 1 sets the year-to-date field from row base 5. The field is then redrawn from
 * the body.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

class CurrentYearHardwareFocusListener implements View.OnFocusChangeListener {

    final CurrentYear_Fragment activity;

    private final CurrentYearRowHolder row;
    private final MessageBody body;
    private final int index;

    CurrentYearHardwareFocusListener(CurrentYear_Fragment activity, CurrentYearRowHolder row, MessageBody body, int index) {
        this.activity = activity;
        this.row = row;
        this.body = body;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String text = row.hwjlwField.getText().toString();
        if (text == null || text.toString() == null || "".equals(text.toString())) {

        } else {
            if (activity.isNotNegative(text.toString())) {
                if (activity.modeFlag == 0) {
                    // rowBase(3) produces the stored value, and formatAmount turns it into text;
                    // other modeFlag values store nothing.
                    double value = activity.rowBase(3);
                    body.setBQS_YSHWJLW(activity.formatAmount(value));
                    activity.updateCell(5, index + "");
                } else if (activity.modeFlag == 1) {
                    double value = activity.rowBase(5);
                    body.setBNLJ_YSHWJLW(activity.formatAmount(value));
                }
            }
            // Called even when isNotNegative rejects the text, so the field is redrawn from body
            // and modeFlag in every non-empty case.
            activity.setCellText(row.hwjlwField, body, activity.modeFlag);
        }
    }
}
