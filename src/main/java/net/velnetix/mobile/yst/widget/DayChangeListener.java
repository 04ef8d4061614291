/*
 * Writes the newly selected day into the DatePicker's shared calendar, then has the picker update
 * its columns.
 */
package net.velnetix.mobile.yst.widget;

import java.util.Calendar;

class DayChangeListener implements SelectionChangeListener {
    final DatePicker picker;

    DayChangeListener(DatePicker picker) {
     this.picker = picker;
    }

    @Override
    public void onSelectionChange(NumberPicker numberPicker, int i, int i1) {
     picker.calendar.set(Calendar.DATE, i1);
     picker.updatePickers();
    }
}
