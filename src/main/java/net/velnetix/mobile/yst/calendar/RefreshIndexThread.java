/*
 * Works out the day gap from today to the start calendar and looks up selectedDayIndex in
 * markedDayIndex on its own thread.
 */
package net.velnetix.mobile.yst.calendar;

class RefreshIndexThread extends Thread {
    
    final CalendarActivity activity;
    
    RefreshIndexThread(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }
    
    @Override
    public void run() {
        int intervalDays = this.activity.daysBetween(this.activity.todayCalendar, this.activity.startCalendar);
        // With no map or no entry for that gap, the old selection stays.
        if (this.activity.markedDayIndex != null && this.activity.markedDayIndex.containsKey(intervalDays)) {
            this.activity.selectedDayIndex = this.activity.markedDayIndex.get(intervalDays);
        }
    }
    
}
