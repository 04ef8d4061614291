/*
 * Holds the check-box, remaining-count and time text views of one time-slot row. TimeSlotAdapter
 * fills these fields itself after inflating the row.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.TextView;

class TimeSlotHolder {
    final TimeSlotAdapter adapter;
    TextView checkBoxView;
    TextView remainingView;
    TextView timeView;

    TimeSlotHolder(TimeSlotAdapter adapter) {
        this.adapter = adapter;
    }
}
