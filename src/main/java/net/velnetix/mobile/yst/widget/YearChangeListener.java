/*
 * Stores the newly selected year in the DatePicker's shared calendar, then has the picker update
 * its columns.
 */
package net.velnetix.mobile.yst.widget;

import java.util.Calendar;

class YearChangeListener implements SelectionChangeListener {
    final DatePicker picker;

    YearChangeListener(DatePicker picker) {
     this.picker = picker;
    }

    @Override
    public void onSelectionChange(NumberPicker numberPicker, int i, int i1) {
     picker.calendar.set(Calendar.YEAR, i1);
     picker.updatePickers();
    }
}
