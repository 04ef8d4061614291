/*
 * Handles the network reply for calendar data on behalf of CalendarActivity and writes results
 * straight into the activity's fields. Both error and success dismiss a visible loading dialog.
 * Only a reply updates the service date and the marked range.
 */
package net.velnetix.mobile.yst.calendar;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class CalendarDataCallback implements ResponseListener<CalendarBeanList> {
    
    final CalendarActivity activity;
    
    CalendarDataCallback(CalendarActivity calendarActivity) {
        activity = calendarActivity;
    }
    
    @Override
    public void onError(VolleyError error) {
        if (this.activity.loadingDialog!= null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.cancel();
        }
    }
    
    @Override
    public void onResponse(CalendarBeanList aModel) {
        if (this.activity.loadingDialog!= null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.cancel();
        }
        // Only the first element of the data list is used; a null model, null list or empty list
        // all take the else branch.
        if (aModel != null && aModel.getData() != null && aModel.getData().size() > 0) {
            this.activity.serviceCalendar = activity.parseDate(aModel.getData().get(0).getSBQX());
            this.activity.showBeanInfo(aModel.getData().get(0));//展示具体的数据信息
        } else {
            this.activity.serviceCalendar = null;
            this.activity.showToast("");
        }
        // Runs after serviceCalendar is assigned in either branch, but never on the error path.
        this.activity.updateSelectedRange();//更新标记日期区域
    }
}
