/*
 * Formats a picked date for the second query screen as year-MM-DD, keeps it in selectedDate and
 * fills the start or end field depending on isStartDate.
 */
package net.velnetix.mobile.yst.fragment;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class Query2DateSetListener implements DatePickerCallback {

    final Query2_Fragment query2Fragment;

    Query2DateSetListener(Query2_Fragment query2Fragment) {
        this.query2Fragment = query2Fragment;
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        // The picker's month counts from 0, so monthOfYear 8 becomes "09"; days below 10 get the
        // same leading zero.
        String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        query2Fragment.selectedDate = year + "-" + month + "-" + day;
        if (query2Fragment.isStartDate) {
            query2Fragment.startDateInput.setText(query2Fragment.selectedDate);
        } else {
            query2Fragment.endDateInput.setText(query2Fragment.selectedDate);
        }
    }
}
