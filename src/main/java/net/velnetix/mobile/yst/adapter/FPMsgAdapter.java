/*
 * Lists invoice beans as editable rows in one of two modes. getView inflates a new row on every
 * call instead of reusing convertView, so each row gets a fresh holder and fresh text watchers
 * tied to its position. The holder's clicks go to the listener set with setListener. Mode 1 adds a
 * section for zgxe; other modes hide it.
 */
package net.velnetix.mobile.yst.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPMsgBean;
import net.velnetix.mobile.yst.bean.SaveDataBean;

public class FPMsgAdapter extends BaseAdapter
{
  /**
   * Set only together with the beans in setBeansAndMode; 1 shows the zgxe section, any other value
   * hides it.
   */
  int mode = 0;
  ValueChangeListener listener;
  ArrayList<FPMsgBean> beans;
  ArrayList<SaveDataBean.SaveData> saveDataList = null;
  private Context context;
  
  public FPMsgAdapter(Context context)
  {
    this.context = context;
  }
  
  public ArrayList<FPMsgBean> getBeans()
  {
    return this.beans;
  }
  
  public FPMsgBean getBeanAt(int position)
  {
    return this.beans.get(position);
  }
  
  public void setSaveDataList(ArrayList<SaveDataBean.SaveData> saveDataList)
  {
    this.saveDataList = saveDataList;
  }
  
  @SuppressLint({"NewApi"})
  public void setBeansAndMode(ArrayList<FPMsgBean> beans, int mode)
  {
    this.beans = beans;
    this.mode = mode;
  }
  
  public void setListener(ValueChangeListener listener)
  {
    this.listener = listener;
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
    View view = View.inflate(this.context, R.layout.activity_basecanmessage_plist, null);
    FPMsgAdapter$ViewHolder holder = new FPMsgAdapter$ViewHolder(this, view);
    view.setTag(holder);
    holder.position = position;
    FPMsgBean bean = getBeanAt(position);
    // Each empty text falls back to a prompt from resources, e.g. an empty gpfs shows
    // choose_tax_style.
    holder.taxNameText.setText(bean.getFpname().equals("") ? this.context.getResources().getString(R.string.choose_tax_name) : bean.getFpname());
    holder.gpfsText.setText(bean.getGpfs().equals("") ? this.context.getResources().getString(R.string.choose_tax_style) : bean.getGpfs());
    holder.czlxText.setText(bean.getCzlx().equals("") ? this.context.getResources().getString(R.string.revise) : bean.getCzlx());
    
    if (this.mode == 1)
    {
      holder.imgContent.setVisibility(View.VISIBLE);
      holder.linContent.setVisibility(View.VISIBLE);
      holder.zgxeText.setText(bean.getZgxe().equals("") ? this.context.getResources().getString(R.string.max_money) : bean.getZgxe());
    }
    else
    {
      holder.imgContent.setVisibility(View.GONE);
      holder.linContent.setVisibility(View.GONE);
    }
    // The watchers are attached before the values are written, so the setText calls below also
    // notify them with the bean's current counts.
    holder.fpmygpNumEdit.addTextChangedListener(new FpmygpWatcher(this, position));
    holder.fpmcgpNumEdit.addTextChangedListener(new FpmcgpWatcher(this, position));
    holder.fpcpNumEdit.addTextChangedListener(new FpcpWatcher(this, position));
    // Counts become text by string concatenation, e.g. 0 is shown as "0".
    holder.fpmygpNumEdit.setText(bean.getFpmygp_num() + "");
    holder.fpmcgpNumEdit.setText(bean.getFpmcgp_num() + "");
    holder.fpcpNumEdit.setText(bean.getFpcp_num() + "");
    return view;
  }
}
