/*
 * Moves the shown month back by one and requests that month's data with the current tax type; in
 * January it only shows a toast, which keeps navigation within one year.
 */
package net.velnetix.mobile.yst.calendar;

import android.view.View;

import java.util.Calendar;

import net.velnetix.mobile.yst.widget.MessageToast;

class PreMonthOnClickListener implements View.OnClickListener{
	
	final CalendarActivity activity;
	
	PreMonthOnClickListener(final CalendarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.currentMonthNumber !=1){
			// A selection of 0 millis means no cell is drawn as selected in the new month.
			activity.selectedCalendar.setTimeInMillis(0);
			activity.currentMonth = activity.currentMonth - 1;
			if(activity.currentMonth == -1){
				activity.currentMonth = 11;
				activity.currentYear = activity.currentYear - 1;
			}
			// The day is set to 1 before the month so that day 31 moved into a 30-day month does
			// not roll over into the month after.
			activity.currentCalendar.set(Calendar.DATE, 1);
			activity.currentCalendar.set(Calendar.MONTH, activity.currentMonth);
			activity.currentCalendar.set(Calendar.YEAR, activity.currentYear);
			// Time of day is zeroed so the grid dates start at midnight.
			activity.currentCalendar.set(activity.currentCalendar.HOUR_OF_DAY, 0);
			activity.currentCalendar.set(activity.currentCalendar.MINUTE, 0);
			activity.currentCalendar.set(activity.currentCalendar.SECOND, 0);
			activity.currentCalendar.set(activity.currentCalendar.MILLISECOND, 0);
			// Updates the title and dateString and rewinds to the first grid cell before the
			// request is sent.
			activity.moveToWeekStart();
			if(activity.dateString== null || activity.dateString.equals("")){
				activity.currentCalendar.add(Calendar.MONTH, 1);
				activity.currentCalendar.set(Calendar.DATE, 1);
				activity.dateString = activity.dateFormat.format(activity.currentCalendar.getTime());
			}
			activity.requestData(activity.dateString,activity.taxType);
		}else{
			MessageToast.showToast(activity.getApplication(), "只能显示本年度数据");
		}
		
	}
	
}
