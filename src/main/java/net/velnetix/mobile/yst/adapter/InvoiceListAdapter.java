/*
 * Lists IoviceBean invoice kinds. Each row shows the FPZL_DM code in colour lanse111 at 20dp, the
 * FPZLMC name, the DFFPZGKPXE limit and the LJXE total. Row views are recycled, with an
 * InvoiceListViewHolder kept in each view's tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.IoviceBean;

public class InvoiceListAdapter extends BaseAdapter {

  private ArrayList<IoviceBean> items;
  private Context context;

  public InvoiceListAdapter(Context context) {
    this.context = context;
  }

  private InvoiceListViewHolder holder;

  /**
   * Reuses the holder stored in a recycled view's tag, and creates and attaches one only for a
   * freshly inflated view.
   */
  private InvoiceListViewHolder getHolder(View convertView) {
    InvoiceListViewHolder holder = (InvoiceListViewHolder) convertView
        .getTag();
    if (holder == null) {
      holder = new InvoiceListViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    return holder;
  }

  public IoviceBean getItemAt(int position) {
    return items.get(position);
  }

  public void setItems(ArrayList<IoviceBean> list) {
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
      itemView = View.inflate(context, R.layout.item_iovice, null);
    }
    holder = getHolder(itemView);

    IoviceBean item = getItemAt(position);

    String dm = item.getFPZL_DM();
    // Both spans cover the whole code. An empty code skips them, because Android rejects
    // zero-length SPAN_EXCLUSIVE_EXCLUSIVE spans.
    SpannableStringBuilder style = new SpannableStringBuilder(dm);
    if (dm.length() > 0) {
    style.setSpan(new ForegroundColorSpan(context.getResources()
        .getColor(R.color.lanse111)), 0, dm.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The true flag makes 20 a size in dip, so the text scales with screen density.
    style.setSpan(new AbsoluteSizeSpan(20, true), 0, dm.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    holder.numberView.setText(style);
    holder.nameView.setText(item.getFPZLMC());
    holder.maxMoneyView.setText(item.getDFFPZGKPXE());
    // An empty LJXE is shown as 0. A null LJXE throws here, so the bean must supply a string.
    if(item.getLJXE().equals("")){
      holder.totalMoneyView.setText("0");
    }else{
      holder.totalMoneyView.setText(item.getLJXE());
    }
    return itemView;
  }
}
