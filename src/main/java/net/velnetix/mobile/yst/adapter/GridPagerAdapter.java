/*
 * Pages a list of grid views and loads calendar data for a date. setPages copies the given views
 * into its own list; instantiateItem adds the page at the position to the pager and wires item
 * click and long-click handlers, and destroyItem removes the same page. The page view itself is
 * returned as the key, so isViewFromObject compares by identity. loadCalendar sends a request only
 * when the network is up, showing a loading dialog first.
 */
package net.velnetix.mobile.yst.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;

public class GridPagerAdapter extends PagerAdapter
{
  Activity activity;
  String cacheKey;
  @SuppressLint({"SimpleDateFormat"})
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  

  Handler handler = new PermissionResultHandler(this);
  LoadingDialog loadingDialog;
  private List<View> pages = new ArrayList<View>();
  

  boolean started;
  @SuppressLint({"SimpleDateFormat"})
  SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  
  public GridPagerAdapter(Activity activity)
  {
    this.activity = activity;
  }
  

  /**
   * Queries the calendar for the given date with type "01". A null channel id is sent as an
   * empty string.
   */
  void loadCalendar(String date)
  {
    GsonGetRequest<CalendarBeanList> request = new GsonGetRequest<CalendarBeanList>(TaxServiceApi.queryZqrl(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(this.activity, "api_key"), date, "01"), CalendarBeanList.class, new CalendarCallback(this));
    

    if (NetworkUtil.isNetworkAvailable(this.activity))
    {
      // The dialog is created on the first load and reused by later loads.
      if ((this.loadingDialog == null) && (this.activity != null)) {
        this.loadingDialog = new LoadingDialog(this.activity, this.activity.getResources().getString(R.string.atonce_loading));
      }
      this.loadingDialog.show();
      // The dialog is shown before the request is queued; the CalendarCallback given to the
      // request receives the result.
      RequestManager.add(request, this);
    }
    else
    {
      // Without a network no request is made.
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.check_your_net), Toast.LENGTH_SHORT).show();
    }
  }
  
  public void setPages(List<View> pages)
  {
    // Clearing and copying means later changes to the caller's list do not change the pages.
    this.pages.clear();
    this.pages.addAll(pages);
  }
  
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView(this.pages.get(position));
  }
  
  public int getCount()
  {
    return this.pages != null ? this.pages.size() : 0;
  }
  
  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView(this.pages.get(position), 0);
    // Every page must be an MGridView, or this cast throws ClassCastException.
    MGridView gridView = (MGridView)this.pages.get(position);
    if (gridView != null)
    {
      // Listeners are set each time a page is instantiated, replacing any set before.
      gridView.setOnItemClickListener(new GridItemClickListener(this));
      gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));
    }
    return this.pages.get(position);
  }
  
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
