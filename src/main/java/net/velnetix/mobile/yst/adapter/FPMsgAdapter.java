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

/**
 * Lists invoice rows. mode decides whether the extra amount field is shown.
 */
public class FPMsgAdapter extends BaseAdapter
{
  /**
   * In mode 1 the extra image, line and amount text are shown. Any other value hides them.
   */
  int mode = 0;
  ValueChangeListener listener;
  ArrayList<FPMsgBean> beans;
  ArrayList<SaveDataBean.SaveData> saveDataList = null;
  private Context context;
  
  public FPMsgAdapter(Context paramContext)
  {
    this.context = paramContext;
  }
  
  public ArrayList<FPMsgBean> getBeans()
  {
    return this.beans;
  }
  
  public FPMsgBean getBeanAt(int paramInt)
  {
    return this.beans.get(paramInt);
  }
  
  public void setSaveDataList(ArrayList<SaveDataBean.SaveData> paramArrayList)
  {
    this.saveDataList = paramArrayList;
  }
  
  @SuppressLint({"NewApi"})
  public void setBeansAndMode(ArrayList<FPMsgBean> paramArrayList, int paramInt)
  {
    this.beans = paramArrayList;
    this.mode = paramInt;
  }
  
  public void setListener(ValueChangeListener paramValueChangeListener)
  {
    this.listener = paramValueChangeListener;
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
    // A new view and holder are made on every call and the convertView is never reused. Watchers
    // added below therefore never build up on one EditText.
    View localView = View.inflate(this.context, R.layout.activity_basecanmessage_plist, null);
    FPMsgAdapter$ViewHolder localViewHolder = new FPMsgAdapter$ViewHolder(this, localView);
    localView.setTag(localViewHolder);
    localViewHolder.position = paramInt;
    FPMsgBean localFPMsgBean = getBeanAt(paramInt);
    // An empty value shows a prompt string in its place. These getters must not return null.
    localViewHolder.taxNameText.setText(localFPMsgBean.getFpname().equals("") ? this.context.getResources().getString(R.string.choose_tax_name) : localFPMsgBean.getFpname());
    localViewHolder.gpfsText.setText(localFPMsgBean.getGpfs().equals("") ? this.context.getResources().getString(R.string.choose_tax_style) : localFPMsgBean.getGpfs());
    localViewHolder.czlxText.setText(localFPMsgBean.getCzlx().equals("") ? this.context.getResources().getString(R.string.revise) : localFPMsgBean.getCzlx());
    
    if (this.mode == 1)
    {
      // 0 is View.VISIBLE and 8 is View.GONE.
      localViewHolder.imgContent.setVisibility(0);
      localViewHolder.linContent.setVisibility(0);
      localViewHolder.zgxeText.setText(localFPMsgBean.getZgxe().equals("") ? this.context.getResources().getString(R.string.max_money) : localFPMsgBean.getZgxe());
    }
    else
    {
      localViewHolder.imgContent.setVisibility(8);
      localViewHolder.linContent.setVisibility(8);
    }
    // The watchers are added before the setText calls below, so they also receive the initial
    // values written here.
    localViewHolder.fpmygpNumEdit.addTextChangedListener(new FpmygpWatcher(this, paramInt));
    localViewHolder.fpmcgpNumEdit.addTextChangedListener(new FpmcgpWatcher(this, paramInt));
    localViewHolder.fpcpNumEdit.addTextChangedListener(new FpcpWatcher(this, paramInt));
    // The + "" turns the numeric counts into text for the EditText.
    localViewHolder.fpmygpNumEdit.setText(localFPMsgBean.getFpmygp_num() + "");
    localViewHolder.fpmcgpNumEdit.setText(localFPMsgBean.getFpmcgp_num() + "");
    localViewHolder.fpcpNumEdit.setText(localFPMsgBean.getFpcp_num() + "");
    return localView;
  }
}
