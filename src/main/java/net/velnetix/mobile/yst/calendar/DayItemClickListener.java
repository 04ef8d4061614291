/*
 * Stores the tapped cell's date in the activity's selectedCalendar, marks that cell selected and
 * redraws all cells, so refreshDayViews highlights the new choice.
 */
package net.velnetix.mobile.yst.calendar;

class DayItemClickListener implements SelectListener{
	
	final CalendarActivity activity;
	
	DayItemClickListener(final CalendarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSelect(DayInfo dayView) {
		activity.selectedCalendar.setTimeInMillis(dayView.getDate().getTimeInMillis());//设置当前选中日期
		if (activity.serviceCalendar != null) {
			activity.daysBetween(activity.serviceCalendar, activity.startCalendar);
		}
		activity.daysBetween(activity.selectedCalendar, activity.startCalendar);
		dayView.setSelected(true);
		activity.refreshDayViews();
	}

}
