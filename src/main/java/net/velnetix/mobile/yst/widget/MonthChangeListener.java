/*
 * Stores the newly selected month in the DatePicker's shared calendar as Calendar.MONTH, which
 * counts January as 0, then updates the columns.
 */
package net.velnetix.mobile.yst.widget;

import java.util.Calendar;

class MonthChangeListener implements SelectionChangeListener {
    final DatePicker picker;

    MonthChangeListener(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelectionChange(NumberPicker view, int i, int i1) {
        picker.calendar.set(Calendar.MONTH, i1);
        picker.updatePickers();
    }
}
