/*
 * Handles the CalendarBeanList reply to a period request and decides, from the first returned
 * CalendarBean, whether to open a declaration screen or show a toast. It reads the activity,
 * dateTimeFormat and loadingDialog fields of the GridPagerAdapter it was built with, so those must
 * be set before the request completes. Both the success and the error path cancel the loading
 * dialog if it is still showing.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.widget.Toast;

import java.text.ParseException;
import java.util.Date;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.AuditCollectionActivity;
import net.velnetix.mobile.yst.activity.ValueAddedTaxTable_Activity;
import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class CalendarCallback implements ResponseListener<CalendarBeanList> {

  final GridPagerAdapter pagerAdapter;

  CalendarCallback(GridPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public void onError(com.android.volley.VolleyError error) {
    // An error only dismisses the dialog; unlike the failure branches in onResponse, the user gets
    // no toast.
    if (pagerAdapter.loadingDialog != null && pagerAdapter.loadingDialog.isShowing()) {
      pagerAdapter.loadingDialog.cancel();
    }
  }

  @Override
  public void onResponse(CalendarBeanList response) {
    // Only the first element of the data list is used; a null response, null list or empty list
    // falls through to the failure toast at the end.
    if (response != null && response.getData() != null && response.getData().size() > 0) {
      CalendarBean calendarBean = response.getData().get(0);
      // dateBefor stays false when SBQX is null, empty or fails to parse, so these cases are
      // treated as still within the deadline.
      boolean dateBefor = false;
      Date date = new Date();
      if (calendarBean != null && calendarBean.getSBQX() != null
          && !calendarBean.getSBQX().equals("")) {
        try {
          // Appending 23:59:59 makes the whole SBQX day count, so the deadline passes only once
          // that day has ended. dateTimeFormat must accept the SBQX text followed by this time, or
          // the ParseException branch leaves dateBefor false.
          Date date1 = pagerAdapter.dateTimeFormat
              .parse(calendarBean.getSBQX() + " 23:59:59");
          dateBefor = date1.before(date);// 是否过了申报时间
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      // Within the deadline, a missing tree list bean gives a toast. Otherwise an SDHBZ of "1" on
      // the login bean wins and opens ValueAddedTaxTable_Activity. Only when it is not "1" is
      // NSRLX_DM checked, and a non-matching NSRLX_DM gives the no_can toast.
      if (!dateBefor) {
        if (App.getInstance().getTreeListBean() != null) {
          if (App.getInstance().getLoginListBean() != null
              && App.getInstance().getLoginListBean().getSDHBZ() != null
              && App.getInstance().getLoginListBean().getSDHBZ()
              .equals("1")) {
            Intent intent = new Intent();
            intent.setClass(pagerAdapter.activity,
                ValueAddedTaxTable_Activity.class);
            pagerAdapter.activity.startActivity(intent);
          } else {
            if (App.getInstance().getTreeListBean().getNSRLX_DM() != null
                && App.getInstance().getTreeListBean().getNSRLX_DM()
                .equals("101010201")) {

              Intent intent = new Intent();
              intent.setClass(pagerAdapter.activity,
                  AuditCollectionActivity.class);
              pagerAdapter.activity.startActivity(intent);
            } else {
              Toast.makeText(pagerAdapter.activity, (pagerAdapter.activity.getResources()
                  .getString(R.string.no_can)), Toast.LENGTH_SHORT).show();
            }
          }
        } else {
          Toast.makeText(pagerAdapter.activity, ("\u5f53\u524d\u5f81\u671f\u65e0\u9700\u7533\u62a5\u589e\u503c\u7a0e!"),
              Toast.LENGTH_SHORT).show();
        }
      } else {
        Toast.makeText(pagerAdapter.activity, ("\u5df2\u8fc7\u7533\u62a5\u65e5\u671f\uff0c\u4e0d\u80fd\u7533\u62a5!"),
            Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(pagerAdapter.activity, ("\u83b7\u53d6\u5f81\u671f\u5931\u8d25!"), Toast.LENGTH_SHORT).show();
    }
    // Runs after every branch above, so the dialog never stays open once a response arrives.
    if (pagerAdapter.loadingDialog != null && pagerAdapter.loadingDialog.isShowing()) {
      pagerAdapter.loadingDialog.cancel();
    }
  }
}
