/*
 * Formats the date chosen in the picker as year-MM-dd into pendingAccount, and copies it to
 * signDateInput only when dateFlag is set.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class PrincipalDeductionDateListener implements DatePickerCallback {

    final Principal_deductionTableActivity activity;

    PrincipalDeductionDateListener(Principal_deductionTableActivity principal_deductionTableActivity) {
        this.activity = principal_deductionTableActivity;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // The month arrives zero-based, so 1 is added and single digits are zero-padded: month 0
        // and day 5 give 01 and 05.
        String monthStr = ((month + 1) < 10) ? "0" + (month + 1) : (month + 1) + "";
        String dayStr = (day < 10) ? "0" + day : day + "";
        activity.pendingAccount = year + "-" + monthStr + "-" + dayStr;
        if (activity.dateFlag) {
            activity.signDateInput.setText(activity.pendingAccount);
        }
    }
}
