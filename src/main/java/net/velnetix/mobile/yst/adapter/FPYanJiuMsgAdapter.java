package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPYanJiuBean;

/**
 * Rows for invoice check entries. Every bind inflates a new view and holder.
 */
public class FPYanJiuMsgAdapter extends BaseAdapter
{
  private ArrayList<FPYanJiuBean> beans;
  private Context context;
  /**
   * This must be set before any cell is clicked, since the holder calls it without a null check.
   */
  ItemEventListener listener;
  
  public FPYanJiuMsgAdapter() {}
  
  public FPYanJiuMsgAdapter(Context paramContext, ArrayList<FPYanJiuBean> paramArrayList)
  {
    this.context = paramContext;
    this.beans = paramArrayList;
  }
  
  public FPYanJiuBean getBeanAt(int paramInt)
  {
    return this.beans.get(paramInt);
  }
  
  public int getCount()
  {
    return this.beans == null ? 0 : this.beans.size();
  }
  
  public Object getItem(int paramInt)
  {
    return getBeanAt(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = View.inflate(this.context, R.layout.activity_invoicever_plist, null);
    FPYanJiuMsgAdapter$ViewHolder localViewHolder = new FPYanJiuMsgAdapter$ViewHolder(this, localView);
    localView.setTag(localViewHolder);
    localViewHolder.position = paramInt;
    FPYanJiuBean localFPYanJiuBean = getBeanAt(paramInt);
    // An empty name, code or issue status shows the please_choose prompt. An empty zzhm stays
    // blank. These getters must not return null.
    localViewHolder.fpNameText.setText(localFPYanJiuBean.getFpname().equals("") ? this.context.getResources().getString(R.string.please_choose) : localFPYanJiuBean.getFpname());
    localViewHolder.fpdmText.setText(localFPYanJiuBean.getFpdm_mc().equals("") ? this.context.getResources().getString(R.string.please_choose) : localFPYanJiuBean.getFpdm_mc());
    localViewHolder.zzhmText.setText(localFPYanJiuBean.getZzhm().equals("") ? "" : localFPYanJiuBean.getZzhm());
    localViewHolder.fpkjqkText.setText(localFPYanJiuBean.getFpkjqk().equals("") ? this.context.getResources().getString(R.string.please_choose) : localFPYanJiuBean.getFpkjqk());
    localViewHolder.kprqqText.setText(localFPYanJiuBean == null ? "" : localFPYanJiuBean.getKprqq());
    localViewHolder.kprqzText.setText(localFPYanJiuBean == null ? "" : localFPYanJiuBean.getKprqz());
    // The + "" turns the numeric fields into text. se is shown in a plain TextView, not an
    // EditText.
    localViewHolder.fsEdit.setText(localFPYanJiuBean.getFs() + "");
    localViewHolder.jeEdit.setText(localFPYanJiuBean.getJe() + "");
    localViewHolder.seText.setText(localFPYanJiuBean.getSe() + "");
    localViewHolder.qshmEdit.setText(localFPYanJiuBean.getQshm() + "");
    return localView;
  }
}
