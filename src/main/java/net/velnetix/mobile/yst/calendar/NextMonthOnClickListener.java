/*
 * Moves the shown month forward by one and requests that month's data with the current tax type;
 * in December it only shows a toast, which keeps navigation within one year.
 */
package net.velnetix.mobile.yst.calendar;

import android.view.View;

import java.util.Calendar;

import net.velnetix.mobile.yst.widget.MessageToast;

class NextMonthOnClickListener implements View.OnClickListener{
	
	final CalendarActivity activity;
	
	NextMonthOnClickListener(final CalendarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.currentMonthNumber !=12){
			// A selection of 0 millis means no cell is drawn as selected in the new month.
			activity.selectedCalendar.setTimeInMillis(0);
			activity.currentMonth = activity.currentMonth + 1;
			if(activity.currentMonth == 12){
				activity.currentMonth = 0;
				activity.currentYear = activity.currentYear + 1;
			}
			// The day is set to 1 before the month so that day 31 moved into a 30-day month does
			// not roll over into the month after.
			activity.currentCalendar.set(Calendar.DATE, 1);
			activity.currentCalendar.set(Calendar.MONTH, activity.currentMonth);
			activity.currentCalendar.set(Calendar.YEAR, activity.currentYear);
			// Updates the title and dateString and rewinds to the first grid cell; the cells
			// themselves are not redrawn in this method.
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
