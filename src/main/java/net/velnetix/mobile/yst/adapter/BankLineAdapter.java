/*
 * Binds a list of bank line entries to item_change rows, showing each entry's YHHBMC as the row
 * title. Rows are recycled with their BankLineHolder kept in the view tag, setLines replaces the
 * list, and a null list counts as empty.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BankLineBean;

public class BankLineAdapter extends BaseAdapter {

	private ArrayList<BankLineBean.BankLine> lines;
	private Context context;
	/**
	 * Holds only the holder of the row bound most recently; each getView call overwrites it.
	 */
	private BankLineHolder holder;

	public BankLineAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Reuses the tag's holder, or builds one and stores it in the tag for later binds.
	 */
	private BankLineHolder getHolder(View convertView) {
		BankLineHolder holder = (BankLineHolder) convertView.getTag();
		if(holder == null) {
			holder =new BankLineHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public BankLineBean.BankLine getLine(int position) {
		return lines.get(position);
	}

	public void setLines(ArrayList<BankLineBean.BankLine> lines) {
		this.lines = lines;
	}

	@Override
	public int getCount() {
		return lines == null ? 0 : lines.size();
	}

	@Override
	public Object getItem(int position) {
		return getLine(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = View.inflate(context, R.layout.item_change, null);
		}
		holder = getHolder(convertView);		
		BankLineBean.BankLine line = getLine(position);		
		holder.title.setText(line.getYHHBMC());
		return convertView;
	}

}
