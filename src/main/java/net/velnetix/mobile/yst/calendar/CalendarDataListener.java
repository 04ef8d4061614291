/*
 * Handles the response to the first month request made in onCreate. On success it keeps the first
 * record and its deadline, otherwise it clears both; either way it then calls initViews and closes
 * the loading dialog, so the grid appears exactly once per call.
 */
package net.velnetix.mobile.yst.calendar;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 初始化时加载数据
 */
class CalendarDataListener implements ResponseListener<CalendarBeanList>{

	final CalendarActivity activity;
	
	CalendarDataListener(final CalendarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(VolleyError error) {
		// On error the grid is built without data, as when the response is empty.
		activity.serviceCalendar = null;
		activity.selectedBean = null;
		activity.initViews();
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
			activity.loadingDialog.cancel();
		}
		
	}

	@Override
	public void onResponse(CalendarBeanList response) {
		// Only the first record is used; its SBQX deadline becomes serviceCalendar and the record
		// feeds the text lines.
		if(response != null && response.getData() != null && response.getData().size()>0){
			activity.serviceCalendar = activity.parseDate(((CalendarBean) response.getData().get(0)).getSBQX());
			activity.selectedBean = (CalendarBean) response.getData().get(0);
		}else{
			activity.serviceCalendar = null;
			activity.selectedBean = null;
		}
		activity.initViews();
		// The dialog is closed only after the views are built.
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
			activity.loadingDialog.cancel();
		}
		
	}


}
