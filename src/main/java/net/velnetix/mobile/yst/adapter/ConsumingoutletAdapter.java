/*
 * Binds service outlets to list rows showing name, address, phone, distance and an online or
 * offline badge. getView reuses rows through a holder kept in the view's tag. It records the row's
 * position in the holder before binding, so the holder's buttons act on the right outlet.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;

/**
 * 消费网点
 */
public class ConsumingoutletAdapter extends BaseAdapter {

	Context context;
	/**
	 * Null until setItems is called, and getCount reports zero rows until then.
	 */
	private ArrayList<ConsumingOutletsBeanList.ConsumingOutletsBean> items;
	private ConsumingoutletAdapter$ViewHolder holder;

	private ConsumingoutletAdapter$ViewHolder findHolder(View view) {
		ConsumingoutletAdapter$ViewHolder holder = (ConsumingoutletAdapter$ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ConsumingoutletAdapter$ViewHolder(this, view);
			view.setTag(holder);
		}
		return holder;
	}

	public ConsumingoutletAdapter(Context context) {
		this.context = context;
	}

	/**
	 * There is no bounds check, so the position must be below getCount.
	 */
	public ConsumingOutletsBeanList.ConsumingOutletsBean getBean(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<ConsumingOutletsBeanList.ConsumingOutletsBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_consuming, null);
		}
		holder = findHolder(convertView);
		holder.position = position;
		ConsumingOutletsBeanList.ConsumingOutletsBean bean = getBean(position);
		if (null != bean) {
			holder.outletNameView.setText(bean.getFSD_MC());
			holder.locationTextView.setText(bean.getFSD_DZ());
			holder.phoneTextView.setText(bean.getLXDH());
			// The distance value JL is shown as received, with a kilometre unit appended.
			holder.distanceView.setText(bean.getJL() + "千米");
			// Only SFZX equal to "1" counts as online and gets the blue badge. Null or any other
			// value shows the grey offline badge.
			if (null != bean.getSFZX() && bean.getSFZX().equals("1")) {
				holder.statusLayout.setBackgroundResource(R.drawable.btn_shape_application_blue);
				holder.statusView.setText("在线");
			} else {
				holder.statusLayout.setBackgroundResource(R.drawable.btn_shape_application_gary);
				holder.statusView.setText("离线");
			}
		}
		return convertView;
	}
}
