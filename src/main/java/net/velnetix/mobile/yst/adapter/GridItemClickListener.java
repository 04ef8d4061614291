/*
 * Routes taps on the pager adapter's grid items either to screens or to a period lookup, based on
 * the tapped GridViewBean's id, cls and login flag. Taps are ignored while pagerAdapter.started is
 * true, which GridItemLongClickListener sets when it reveals an item's delete icon. Items that
 * need login send a user who has no UserBean to LoadingActivity instead.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.bean.GridViewBean;
import net.velnetix.mobile.yst.util.DialogUtil;

class GridItemClickListener implements AdapterView.OnItemClickListener {

  final GridPagerAdapter pagerAdapter;

  GridItemClickListener(GridPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    GridViewBean item = (GridViewBean) parent.getItemAtPosition(position);
    // Nothing happens while the delete mode toggled by long press is on.
    if (!pagerAdapter.started) {
      // Id -1 starts its class for a result with request code 2201 and skips every login check.
      if (item.getId() == -1) {
        Intent intent = new Intent();
        intent.setClass(pagerAdapter.activity,
            item.getCls());
        pagerAdapter.activity.startActivityForResult(intent, 2201);
      } else {
        // An item with no target class does nothing, even if it needs login.
        if (item.getCls() != null) {

          if (item.isLogin()) {
            if (App.getInstance().getUserBean() != null) {
              // Id 4 starts no activity. cacheKey becomes the first day of the current month,
              // formatted by dateFormat, and is passed to loadCalendar.
              if (item.getId() == 4) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                pagerAdapter.cacheKey = pagerAdapter.dateFormat.format(calendar.getTime());
                pagerAdapter.loadCalendar(pagerAdapter.cacheKey);
              } else if (item.getId() == 3) { // 网上申报
                Intent intent = new Intent();
                intent.setClass(pagerAdapter.activity,
                    OnlineApplicationActivity.class);
                pagerAdapter.activity.startActivity(intent);
              } else {
                Intent intent = new Intent();
                intent.setClass(pagerAdapter.activity,
                    item.getCls());
                pagerAdapter.activity.startActivity(intent);
              }
            } else {
              Intent intent = new Intent();
              intent.setClass(pagerAdapter.activity,
                  LoadingActivity.class);
              pagerAdapter.activity.startActivity(intent);
            }
          } else {
            // For id 1 with no user, a dialog asks for a taxpayer number and TaxpayerNumCallback
            // passes it on. With a user, the stored NSRSBH is sent as the nsrsbh extra instead.
            if (item.getId() == 1) {
              if (App.getInstance().getUserBean() == null) {
                DialogUtil.showLoadingDialog(
                    pagerAdapter.activity, pagerAdapter.activity.getResources().getString(
                        R.string.taxpayer_num), false, new TaxpayerNumCallback(this));
              } else {
                Intent intent = new Intent();
                intent.setClass(pagerAdapter.activity,
                    item.getCls());
                intent.putExtra("nsrsbh", App.getInstance().getUserBean()
                    .getNSRSBH());
                pagerAdapter.activity.startActivity(intent);
              }
            } else {
              Intent intent = new Intent();
              intent.setClass(pagerAdapter.activity,
                  item.getCls());
              pagerAdapter.activity.startActivity(intent);
            }
          }
        }
      }
    }
  }
}
