/*
 * Maps the day gap between the activity's today and start calendars to selectedDayIndex through
 * markedDayIndex, off the main thread.
 */
package net.velnetix.mobile.yst.calendar;

class InitIndexThread extends Thread {
    
    final CalendarActivity activity;
    
    InitIndexThread(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }
    
    @Override
    public void run() {
        int intervalDays = this.activity.daysBetween(this.activity.todayCalendar, this.activity.startCalendar);
        // A null map or missing key leaves selectedDayIndex unchanged.
        if (this.activity.markedDayIndex != null && this.activity.markedDayIndex.containsKey(intervalDays)) {
            this.activity.selectedDayIndex = this.activity.markedDayIndex.get(intervalDays);
        }
    }
    
}
