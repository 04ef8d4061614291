/*
 * Formats a picked date as year-MM-DD, stores it in the fragment's selectedDate and writes it into
 * the start or end field, as isStartDate chooses.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class Query1DateSetListener implements DatePickerCallback {

    final Query1_Fragment query1Fragment;

    Query1DateSetListener(Query1_Fragment query1Fragment) {
        this.query1Fragment = query1Fragment;
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 2 becomes "03"; a day of 5 is padded the same way to "05".
        String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        query1Fragment.selectedDate = year + "-" + month + "-" + day;
        if (query1Fragment.isStartDate) {
            query1Fragment.startDateInput.setText(query1Fragment.selectedDate);
        } else {
            query1Fragment.endDateInput.setText(query1Fragment.selectedDate);
        }
    }
}
