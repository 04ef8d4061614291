/*
 * Backs a list in which each row shows the outlet name (getFSD_MC) of one ConsumingOutletsBean in
 * the item_change layout. getView inflates a row only when none is recycled. getHolder then finds
 * or creates the ConsumingOutletsHolder kept in the view's tag, and the bean at the position fills
 * the title.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList.ConsumingOutletsBean;

public class ConsumingOutletsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ConsumingOutletsBean> beans;
	/**
	 * Holds the holder of the row last bound by getView; each call overwrites it.
	 */
	private ConsumingOutletsHolder holder;

	public ConsumingOutletsAdapter(Context context) {
		this.context = context;
	}

	/** 使用ViewHolder的方式提高ListView响应速率 */
	private ConsumingOutletsHolder getHolder(View v) {
		ConsumingOutletsHolder holder = (ConsumingOutletsHolder) v.getTag();
		if (holder == null) {
			holder = new ConsumingOutletsHolder(this, v);
			v.setTag(holder);
		}
		return holder;
	}

	public ConsumingOutletsBean getBean(int position) {
		return beans.get(position);
	}

	/** 设置数据 */
	public void setBeans(ArrayList<ConsumingOutletsBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		// There are zero rows until setBeans gets a list; getBean has no such check, so only
		// positions below getCount may be passed to it.
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getBean(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) view = View.inflate(context, R.layout.item_change, null);
		holder = getHolder(view);
		ConsumingOutletsBean bean = getBean(position);
		holder.titleView.setText(bean.getFSD_MC());
		return view;
	}
}
