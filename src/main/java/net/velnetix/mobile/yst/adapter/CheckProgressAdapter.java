/*
 * Feeds review-progress steps into timeline rows, each showing a step name, a time and a dot with
 * connecting lines. setItems stores the list, getCount sizes the list from it, and getView reuses
 * or inflates a row, takes its cached holder from the view tag, then styles it by position and by
 * the step's TYPE. The first row is its own view type with a highlighted look.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.CheckProgressBean.CheckProgressReturn.CheckProgressItem;

/**
 * 审核进度列表适配器
 */
public class CheckProgressAdapter extends BaseAdapter {
	private ArrayList<CheckProgressItem> items;
    private Context context;
    private CheckProgressHolder holder;
    
    public CheckProgressAdapter(Context context) {
    	this.context = context;
    }
    
    /**
     * Keeping the holder in the view tag means the findViewById lookups run once per inflated row.
     */
    private CheckProgressHolder obtainHolder(View convertView) {
    	CheckProgressHolder holder = (CheckProgressHolder) convertView.getTag();
    	if (holder == null) {
    		holder = new CheckProgressHolder(this, convertView);
    		convertView.setTag(holder);
    	}
    	return holder;
    }
    
	public CheckProgressItem getItemAt(int position) {
        return items.get(position);
    }
	
	public void setItems(ArrayList<CheckProgressItem> items) {
        this.items = items;
    }

	@Override
	public int getCount() {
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
	public int getViewTypeCount() {
		// Separate view types keep recycled views pooled apart, so a view bound as the first row
		// is only offered back for position 0.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_checkprogress, null);
        }
        holder = obtainHolder(convertView);
		// 获取每项数据
		CheckProgressItem item = getItemAt(position);
		holder.nodeName.setText(item.getNODE_NAME());
		holder.time.setText(item.getINTIME());

		// 根据位置排列样式
		if(position == 0){
			holder.lineTop.setVisibility(View.INVISIBLE);
			holder.lineBottom.setVisibility(View.VISIBLE);
			holder.nodeName.setTextColor(context.getResources().getColor(R.color.calendar_blue));
			holder.nodeLayout.setBackgroundResource(R.drawable.pro_blue_bg2x);
			holder.nodeTitle.setTextColor(context.getResources().getColor(R.color.white));
			holder.waterAccount.setTextColor(context.getResources().getColor(R.color.white));
			holder.time.setTextColor(context.getResources().getColor(R.color.white));
			holder.dotImage.setImageResource(R.drawable.dot_blue2x);
		}else {
			// With three items, position 1 shows both lines and position 2 hides the bottom one,
			// so the timeline ends at the last dot.
			if (position == items.size() - 1) {
				holder.lineTop.setVisibility(View.VISIBLE);
				holder.lineBottom.setVisibility(View.INVISIBLE);
			} else {
				holder.lineTop.setVisibility(View.VISIBLE);
				holder.lineBottom.setVisibility(View.VISIBLE);
			}
		}

		// 根据类型设置节点提示
		if(item.getTYPE().toString().equals("0") ){
			// A PID such as "12" marks the step as returned: notice text, serial row hidden and
			// name replaced; a null, empty or "0" PID shows the serial number YWDJID instead.
			if(item.getPID() != null && !item.getPID().equals("")&&!item.getPID().equals("0")){
				holder.nodeTitle.setText(context.getResources().getString(R.string.yst_notices));
				holder.nodeWaterAccount.setVisibility(View.GONE);
				holder.nodeName.setText("退回");
			}else{
				//显示流水号
				holder.nodeWaterAccount.setVisibility(View.VISIBLE);
				holder.nodeTitle.setText(context.getResources().getString(R.string.yst_notice1));
				holder.waterAccount.setText(item.getYWDJID());
			}
		}else if(item.getTYPE().toString().equals("1")){
			// TYPE "1" and "9" each set their own notice and hide the serial row; any other TYPE
			// value changes neither the title nor that row's visibility.
			holder.nodeTitle.setText(context.getResources().getString(R.string.yst_notice2));
			holder.nodeWaterAccount.setVisibility(View.GONE);
		}else if(item.getTYPE().toString().equals("9")){
			holder.nodeTitle.setText(context.getResources().getString(R.string.yst_notice3));
			holder.nodeWaterAccount.setVisibility(View.GONE);
		}

		return convertView;
	}
}
