/*
 * Lists TaxGuideBean entries as one styled line each: LC_TITLE, two spaces, then SXRQ, with
 * everything after the title in gray at 12dp. It uses the same recycled item_zhengce row and
 * tag-held holder as GuideNodeAdapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxGuideBean;

public class TaxGuideAdapter extends BaseAdapter {

  private ArrayList<TaxGuideBean> items;
  private Context context;

  public TaxGuideAdapter(Context context) {
    this.context = context;
  }

  private TaxGuideViewHolder holder;

  /**
   * Reuses the holder stored in a recycled view's tag, and creates one only for a new view.
   */
  private TaxGuideViewHolder getHolder(View convertView) {
    TaxGuideViewHolder holder = (TaxGuideViewHolder) convertView.getTag();
    if (holder == null) {
      holder = new TaxGuideViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    return holder;
  }

  public TaxGuideBean getItemAt(int position) {
    return items.get(position);
  }

  public void setItems(ArrayList<TaxGuideBean> list) {
    this.items = list;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows.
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
    if (itemView == null) {
      itemView = View.inflate(context, R.layout.item_zhengce, null);
    }
    holder = getHolder(itemView);

    TaxGuideBean tgBean = getItemAt(position);
    // end is the title length, so the spans start at the two spaces. For example, a 5-character
    // title and a 10-character SXRQ give 17 characters, styled from 5 to 17. A null SXRQ appears
    // as the text null, while a null LC_TITLE throws at length().
    String start = tgBean.getLC_TITLE() + "  " + tgBean.getSXRQ();

    int end = tgBean.getLC_TITLE().length();
    SpannableStringBuilder style = new SpannableStringBuilder(start);
    style.setSpan(new ForegroundColorSpan(Color.GRAY), end, start.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
    style.setSpan(new AbsoluteSizeSpan(12, true), end, start.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的大小
    holder.titleView.setText(style);
    return itemView;
  }
}
