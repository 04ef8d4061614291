/*
 * Recomputes a row's service-fee amount in the current-year table on any focus change of fwField.
 * For non-empty text that passes isNotNegative, the body receives a value computed by rowBase
 * instead of the typed text. Mode 0 stores into BQS_YSFW from row base 4 and refreshes cell 6 for
 * this row's index. Mode 1 stores into BNLJ_YSFW from row base 6. setFwCellText then redraws the
 * field.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

import net.velnetix.mobile.yst.bean.MessageBody;

class CurrentYearServiceFeeFocusListener implements View.OnFocusChangeListener {

    final CurrentYear_Fragment activity;

    private final CurrentYearRowHolder row;
    private final MessageBody body;
    private final int index;

    CurrentYearServiceFeeFocusListener(CurrentYear_Fragment activity, CurrentYearRowHolder row, MessageBody body, int index) {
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
                    double value = activity.rowBase(4);
                    body.setBQS_YSFW(activity.formatAmount(value));
                    // The row index is passed as text, so index 2 becomes "2".
                    activity.updateCell(6, index + "");
                } else if (activity.modeFlag == 1) {
                    double value = activity.rowBase(6);
                    body.setBNLJ_YSFW(activity.formatAmount(value));
                }
            }
            // Reached whether or not the text passed validation.
            activity.setFwCellText(row.fwField, body, activity.modeFlag);
        }
    }
}
