/*
 * Shows GridViewBean items in a grid. Each cell has an icon resource, a title, a detail text and a
 * check box tied to the bean's selected flag. getView reuses or inflates a cell, gets its
 * GridItemViewHolder from the view tag, fills it from the bean and installs a click listener that
 * flips that flag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.GridViewBean;

public class GridViewAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<GridViewBean> items;
	private GridItemViewHolder holder;

	public GridViewAdapter(Context context) {
		this.context=context;
	}
	
	private GridItemViewHolder obtainHolder(final View view) {
		GridItemViewHolder viewHolder= (GridItemViewHolder) view.getTag();
		if (viewHolder==null) {
			viewHolder=new GridItemViewHolder(this, view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}

	public ArrayList<GridViewBean> getItems() {
		// Returns the list itself, so callers see the select flags that cell clicks have changed.
		return items;
	}
	
	public GridViewBean getBean(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<GridViewBean> items) {
		this.items=items;
	}

	@Override
	public int getCount() {
		return items==null? 0: items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView==null){
			convertView = View.inflate(context, R.layout.item_appmanager, null);
		}
		holder = obtainHolder(convertView);
		final GridViewBean gridViewBean=getBean(position);
		holder.icon.setImageResource(gridViewBean.getImg());
		holder.titleView.setText(gridViewBean.getTxt());
		holder.detailView.setText(gridViewBean.getTxt_detail());
		// The box state is set from the bean on every bind, so a recycled cell never shows the
		// previous item's check.
		if (gridViewBean.isSelect()) {
			holder.checkBox.setChecked(true);
		}else {
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.isChecked();
		// A fresh listener is set on each bind and captures this cell's bean. The check box
		// toggles its own checked state, and the listener keeps the bean's flag in step.
		holder.checkBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (gridViewBean.isSelect()) {
					gridViewBean.setSelect(false);
				}else {
					gridViewBean.setSelect(true);
				}
				
			}
		});
		return convertView;
	}
}
