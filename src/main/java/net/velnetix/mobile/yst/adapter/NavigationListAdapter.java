/*
 * Lists service offices as expandable rows, each with a title bar and an info panel showing
 * address, phone and waiting figures. Tapping the title flips the bean's isclick flag and calls
 * notifyDataSetChanged. getView then shows or hides the panel, divider and arrow from that flag,
 * so the expanded state lives in the beans, not the views. Tapping the info panel opens
 * MapActivity with the office's coordinates and name. Each holder keeps the position last bound,
 * so taps reach the right bean.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.MapActivity;
import net.velnetix.mobile.yst.bean.BookingServiceBean;

public class NavigationListAdapter extends BaseAdapter {
	private ArrayList<BookingServiceBean> beans;

	private ViewHolder holder;
	Context context;

	public NavigationListAdapter(Context context) {
		this.context = context;
	}

	class ViewHolder implements View.OnClickListener {
		final NavigationListAdapter adapter;
		public TextView titleText, addressText, phoneText, timeText;
		public ImageView lineImage, arrowImage;
		public LinearLayout titleLayout, infoLayout;
		int position;

		public ViewHolder(View view) {
			this.adapter = NavigationListAdapter.this;

			titleText = (TextView) view.findViewById(R.id.txt_title);
			addressText = (TextView) view.findViewById(R.id.address_txt);
			phoneText = (TextView) view.findViewById(R.id.phone_txt);
			timeText = (TextView) view.findViewById(R.id.time_txt);
			lineImage = (ImageView) view.findViewById(R.id.line);
			arrowImage = (ImageView) view.findViewById(R.id.view_back_btn);
			titleLayout = (LinearLayout) view.findViewById(R.id.item_title);
			titleLayout.setOnClickListener(this);
			infoLayout = (LinearLayout) view.findViewById(R.id.item_info);
			infoLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.item_title:
				// Toggles the row's expanded flag. Storing it on the bean lets it survive view
				// recycling.
				if (!adapter.getBean(position).isIsclick()) {

					adapter.getBean(position).setIsclick(true);
				} else {

					adapter.getBean(position).setIsclick(false);
				}

				// Needed because this handler changes only data; getView is what applies the new
				// visibility.
				adapter.notifyDataSetChanged();

				break;
			case R.id.item_info:

				Intent intent = new Intent();
				intent.setClass(adapter.context, MapActivity.class);
				// Passes ZBX and ZBY as zbx and zby, and the office name as swjg, for the map
				// screen.
				intent.putExtra("zbx", adapter.getBean(position).getZBX());
				intent.putExtra("zby", adapter.getBean(position).getZBY());
				intent.putExtra("swjg", adapter.getBean(position).getSWJG_MC());
				adapter.context.startActivity(intent);

				break;

			default:
				break;
			}
		}
	}

	private int selected = -1;

	private ViewHolder getViewHolder(View view) {
		ViewHolder vh = (ViewHolder) view.getTag();
		if (vh == null) {
			vh = new ViewHolder(view);
			view.setTag(vh);
		}
		return vh;
	}

	public BookingServiceBean getBean(int index) {
		return beans.get(index);
	}

	public void setBeans(ArrayList<BookingServiceBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getBean(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_navigation, null);
		}
		holder = getViewHolder(view);

		// Bound before any text is set, so a tap on a recycled row always refers to this bean.
		holder.position = arg0;
		BookingServiceBean bean = getBean(arg0);
		// Each info line is a resource label followed by the bean's raw value.
		holder.addressText.setText(new StringBuilder().append(
				context.getResources().getString(R.string.naddress))
				.append(bean.getSWJG_DZ()).toString());
		holder.phoneText.setText(new StringBuilder().append(
				context.getResources().getString(R.string.phone))
				.append(bean.getYYDH()).toString());
		// Null counts or times are shown as "0" rather than "null". A bean with neither value
		// reads as label, 0, label, 0, label.
		holder.timeText.setText(new StringBuilder()

		.append(context.getResources().getString(R.string.waitCount))
				.append(bean.getWaitingCount() == null ? "0" : bean
						.getWaitingCount())
				.append(context.getResources().getString(R.string.wait3))
				.append(bean.getAvgWaitTime() == null ? "0" : bean
						.getAvgWaitTime())
				.append(context.getResources().getString(R.string.wait4))
				.toString());
		holder.titleText.setText(bean.getSWJG_MC());

		// Both branches set all three views, so a recycled row never keeps the expanded look of
		// the bean it showed before.
		if (getBean(arg0).isIsclick()) {
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.lineImage.setVisibility(View.VISIBLE);
			holder.arrowImage.setBackgroundResource(R.drawable.arr_up2x);

			getBean(arg0).setIsclick(true);
		} else {
			holder.infoLayout.setVisibility(View.GONE);
			holder.lineImage.setVisibility(View.GONE);
			holder.arrowImage.setBackgroundResource(R.drawable.arr_down2x);

			getBean(arg0).setIsclick(false);
		}

		return view;
	}
}
