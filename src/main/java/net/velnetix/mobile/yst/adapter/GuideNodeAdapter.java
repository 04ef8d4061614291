/*
 * Supplies a list view with GuideNodeBean rows, each showing only its CLASS_NAME in the
 * item_zhengce layout. Row views are recycled, and each one carries its GuideNodeViewHolder in its
 * tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.GuideNodeBeanList.GuideNodeBean;

public class GuideNodeAdapter extends BaseAdapter {

  private ArrayList<GuideNodeBean> items;
  private Context context;

  public GuideNodeAdapter(Context context) {
    this.context = context;
  }

  private GuideNodeViewHolder holder;

  /**
   * The holder is created once per inflated view and stored as its tag, so a recycled view reuses
   * it.
   */
  private GuideNodeViewHolder getHolder(View convertView) {
    GuideNodeViewHolder holder = (GuideNodeViewHolder) convertView.getTag();
    if (holder == null) {
      holder = new GuideNodeViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    return holder;
  }

  public GuideNodeBean getItemAt(int position) {
    return items.get(position);
  }

  /**
   * Stores the given list reference without copying it and without calling notifyDataSetChanged.
   */
  public void setItems(ArrayList<GuideNodeBean> list) {
    this.items = list;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows, so the adapter can be attached before setItems.
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    // Only a null convertView inflates a new row; a recycled view is rebound as it is.
    if (itemView == null) {
      itemView = View.inflate(context, R.layout.item_zhengce, null);
    }
    holder = getHolder(itemView);

    GuideNodeBean tgBean = getItemAt(position);
    holder.titleView.setText(tgBean.getCLASS_NAME());
    return itemView;
  }
}
