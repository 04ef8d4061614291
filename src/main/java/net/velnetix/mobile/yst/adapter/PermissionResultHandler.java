/*
 * Handles messages whose what is 2, opening OnlineApplicationActivity only when the QuanxianBean
 * in obj has a data result of "1". Any other result, a null bean or null data, and any other
 * message code are ignored.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.bean.QuanxianBean;

class PermissionResultHandler extends Handler {

  final GridPagerAdapter pagerAdapter;

  PermissionResultHandler(GridPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 2:
        // The cast requires every sender of what 2 to put a QuanxianBean in obj; any other type
        // throws ClassCastException.
        QuanxianBean quanxianBean1 = (QuanxianBean) msg.obj;
        if (quanxianBean1 != null && quanxianBean1.getData() != null) {
          if (quanxianBean1.getData().getResult() != null && "1".equals(quanxianBean1.getData().getResult())) {
            Intent intent = new Intent();
            intent.setClass(pagerAdapter.activity,
                OnlineApplicationActivity.class);
            pagerAdapter.activity.startActivity(intent);
          }
        }
        break;
      default:
        break;
    }
  }
}
