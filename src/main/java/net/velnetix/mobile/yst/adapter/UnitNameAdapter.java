/*
 * Shows a plain list of strings in item_unit_name rows, one name per row, with a UnitNameHolder
 * kept in each row's tag so recycled rows skip view lookups. setNames replaces the list, and a
 * null list is counted as empty.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;

public class UnitNameAdapter extends BaseAdapter {

	private ArrayList<String> names;
	private Context context;
	/**
	 * Keeps only the most recently bound holder; getView overwrites it each time.
	 */
	private UnitNameHolder holder;

	public UnitNameAdapter(Context context) {
		this.context = context;
	}

	private UnitNameHolder getHolder(View convertView) {
		UnitNameHolder holder = (UnitNameHolder) convertView.getTag();
		if (holder == null) {
			holder = new UnitNameHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public String getUnitName(int position) {
		return names.get(position);
	}

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}

	@Override
	public int getCount() {
		return names == null ? 0 : names.size();
	}

	@Override
	public Object getItem(int position) {
		return getUnitName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only rows the list did not hand back for reuse are inflated.
			convertView = View.inflate(context, R.layout.item_unit_name, null);
		}
		holder = getHolder(convertView);
		String name = getUnitName(position);
		holder.title.setText(name);
		return convertView;
	}

}
