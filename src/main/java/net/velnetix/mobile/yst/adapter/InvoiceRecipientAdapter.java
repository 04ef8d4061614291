/*
 * Shows InvoiceRecipientDetailsBean rows with their FPZL_MC name and BS count, reusing the
 * activity_item_invoice_receipt layout for display only. Row views are recycled, with their
 * InvoiceRecipientViewHolder kept in the tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.InvoiceRecipientDetailsBeanList.InvoiceRecipientDetailsBean;

public class InvoiceRecipientAdapter extends BaseAdapter {

  private ArrayList<InvoiceRecipientDetailsBean> items;
  private Context context;

  public InvoiceRecipientAdapter(Context context) {
    this.context = context;
  }

  private InvoiceRecipientViewHolder holder;

  /**
   * Reuses the holder stored in a recycled view's tag, and creates one only for a new view.
   */
  private InvoiceRecipientViewHolder getHolder(View convertView) {
    InvoiceRecipientViewHolder holder = (InvoiceRecipientViewHolder) convertView
        .getTag();
    if (holder == null) {
      holder = new InvoiceRecipientViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    return holder;
  }

  public InvoiceRecipientDetailsBean getItemAt(int position) {
    return items.get(position);
  }

  public void setItems(ArrayList<InvoiceRecipientDetailsBean> list) {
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
      itemView = View
          .inflate(context, R.layout.activity_item_invoice_receipt, null);
    }
    holder = getHolder(itemView);

    InvoiceRecipientDetailsBean item = getItemAt(position);
    // A null entry leaves the recycled row's previous text in place.
    if (item != null) {
      holder.nameView.setText(item.getFPZL_MC());
      holder.amountView.setText(item.getBS());
    }
    return itemView;
  }
}
