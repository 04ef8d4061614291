/*
 * Shows a list of invoice check beans, passed in at construction, as rows. Each getView call
 * inflates a fresh row and holder, sets the position, then fills the texts from the bean. Taps go
 * through the holder to the package-visible listener.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPYanJiuBean;

public class FPYanJiuMsgAdapter extends BaseAdapter
{
  private ArrayList<FPYanJiuBean> beans;
  private Context context;
  ItemEventListener listener;
  
  /**
   * Leaves context and beans null; getCount then returns 0, so no row is built.
   */
  public FPYanJiuMsgAdapter() {}
  
  public FPYanJiuMsgAdapter(Context context, ArrayList<FPYanJiuBean> beans)
  {
    this.context = context;
    this.beans = beans;
  }
  
  public FPYanJiuBean getBeanAt(int position)
  {
    return this.beans.get(position);
  }
  
  public int getCount()
  {
    return this.beans == null ? 0 : this.beans.size();
  }
  
  public Object getItem(int position)
  {
    return getBeanAt(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = View.inflate(this.context, R.layout.activity_invoicever_plist, null);
    FPYanJiuMsgAdapter$ViewHolder holder = new FPYanJiuMsgAdapter$ViewHolder(this, view);
    view.setTag(holder);
    holder.position = position;
    FPYanJiuBean bean = getBeanAt(position);
    // An empty name, code or fpkjqk falls back to the please_choose prompt; an empty zzhm stays
    // empty.
    holder.fpNameText.setText(bean.getFpname().equals("") ? this.context.getResources().getString(R.string.please_choose) : bean.getFpname());
    holder.fpdmText.setText(bean.getFpdm_mc().equals("") ? this.context.getResources().getString(R.string.please_choose) : bean.getFpdm_mc());
    holder.zzhmText.setText(bean.getZzhm().equals("") ? "" : bean.getZzhm());
    holder.fpkjqkText.setText(bean.getFpkjqk().equals("") ? this.context.getResources().getString(R.string.please_choose) : bean.getFpkjqk());
    holder.kprqqText.setText(bean == null ? "" : bean.getKprqq());
    holder.kprqzText.setText(bean == null ? "" : bean.getKprqz());
    // Numbers are shown by concatenating with "", so a value of 12 becomes "12".
    holder.fsEdit.setText(bean.getFs() + "");
    holder.jeEdit.setText(bean.getJe() + "");
    holder.seText.setText(bean.getSe() + "");
    holder.qshmEdit.setText(bean.getQshm() + "");
    return view;
  }
}
