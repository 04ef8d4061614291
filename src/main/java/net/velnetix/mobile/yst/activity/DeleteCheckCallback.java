/*
 * Decides from a calendar reply whether OnlineApplicationActivity may open the delete screen. The
 * first entry's SBQX date is compared with the current time, and if it is not yet past,
 * Delete_declarationActivity starts with yw_dm set to 050014; otherwise a toast refuses the
 * delete. An empty or missing reply shows a fetch-failed toast, and every path, the error path
 * included, closes the loading dialog.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.widget.Toast;

import java.text.ParseException;
import java.util.Date;

import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class DeleteCheckCallback implements ResponseListener<CalendarBeanList> {

    final OnlineApplicationActivity activity;

    DeleteCheckCallback(OnlineApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
            this.activity.loadingDialog.cancel();
    }

    @Override
    public void onResponse(CalendarBeanList response) {
        if ((response == null)
                || (response.getData() == null)
                || (response.getData().size() <= 0)) {
            Toast.makeText(activity, "获取征期失败!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            CalendarBean calendarBean = response.getData().get(0);
            Date now = new Date();
            boolean before;

            // A null entry or a null or empty SBQX leaves before false, as a parse failure does
            // below, and a false value allows the delete.
            if ((calendarBean == null) || (calendarBean.getSBQX() == null)
                    || (calendarBean.getSBQX().equals(""))) {
                before = false;
            } else {
                try {
                    // The SBQX text with a midnight time appended must match activity.formater.
                    // Because the deadline becomes the start of that day, on the deadline day
                    // itself the instant is already past and the delete is refused, matching the
                    // toast.
                    before = activity.formater.parse(calendarBean.getSBQX() + " 00:00:00").before(now);
                } catch (ParseException e) {
                    e.printStackTrace();
                    before = false;
                }
            }

            if (!before) {
                Intent intent = new Intent();
                intent.setClass(activity, Delete_declarationActivity.class);
                intent.putExtra("yw_dm", "050014");
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "过申报日期或申报日期当天，不能删除申报表!",
                        Toast.LENGTH_SHORT).show();
            }
        }
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }

}
