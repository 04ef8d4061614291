/*
 * Serves one page of a paged home grid. The page number, together with HomeFragment's
 * columnsPerPage and itemCount, maps each local position to an index in the shared item list.
 * getView inflates a fragment_homeitem cell with an icon, a delete icon and a caption, sizes the
 * icon as a square from the screen width and the measured height held by App, and binds the image
 * and text. Taps on the delete icon go to the GridItemListener given to setListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.GridViewBean;
import net.velnetix.mobile.yst.fragment.HomeFragment;
import net.velnetix.mobile.yst.util.DensityUtil;

public class HomeGridAdapter extends BaseAdapter {
	private Context context;
	private List<GridViewBean> items;
	private int page;
	private int screenWidth;
	GridItemListener listener;
	/**
	 * Sizes in pixels. They are computed when a cell is first inflated, and later getView calls
	 * for recycled cells reuse them.
	 */
	int columnWidth, remainingWidth, sidePadding, gapPadding, dotHeight;

	public void setListener(GridItemListener listener) {
		this.listener = listener;
	}

	public HomeGridAdapter(Activity context, int page, List<GridViewBean> items) {
		this.context = context;
		this.page = page;
		this.items = items;
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Full screen width in pixels, read once; the icon size limit is a sixth of it.
		screenWidth = metric.widthPixels; // 全屏宽度
	}

	public GridViewBean getBean(int position) {
		// Local position plus the page offset; e.g. with 8 per page, position 2 on page 1 is item
		// 10.
		return items.get((page * HomeFragment.columnsPerPage) + position);
	}

	@Override
	public int getCount() {
		// The last page holds only the remainder; e.g. with itemCount 11 and 8 per page, page 0
		// gives 8, and page 1 gives 11 - 8 = 3 because 16 > 11.
		if ((page + 1) * HomeFragment.columnsPerPage > HomeFragment.itemCount) {
			return HomeFragment.itemCount - page * HomeFragment.columnsPerPage;
		} else {
			return HomeFragment.columnsPerPage;
		}

	}

	@Override
	public Object getItem(int arg0) {
		return getBean(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Ids are indexes into the full list, so an item keeps the same id whichever page shows
		// it.
		return ((page * HomeFragment.columnsPerPage) + position);
	}

	@Override
	public View getView(final int position, View conView, ViewGroup view) {
		HomeGridHolder holder;
		if (conView == null) {
			conView = LayoutInflater.from(
					context.getApplicationContext()).inflate(
					R.layout.fragment_homeitem, null);

			holder = new HomeGridHolder(this);
			holder.itemImage = (ImageView) conView
					.findViewById(R.id.ItemImage);
			holder.deleteImage = (ImageView) conView
					.findViewById(R.id.del_sel);
			// The listener is attached once per inflated cell and reads the position from the
			// icon's tag, which each bind updates, so a recycled cell deletes the item it
			// currently shows.
			holder.deleteImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The listener is called without a null check, so setListener must run before
					// any delete tap.
					listener.onItemDelete(getBean((Integer) v.getTag()));

				}
			});

			sidePadding = DensityUtil.dip2px(context, 40);
			gapPadding = DensityUtil.dip2px(context, 20);
			dotHeight = context.getResources()
					.getDrawable(R.drawable.home_dot_normal2x)
					.getIntrinsicHeight();
			// The column takes 11/20 of the screen width; e.g. 1080 px gives 594.
			columnWidth = (screenWidth * 11) / 20;
			// The measured height held by App minus the column width; e.g. 1500 - 594 = 906.
			remainingWidth = App.getInstance().getMeasureHeight() - columnWidth;
			if (App.getInstance().getMeasureHeight() != 0) {
				// The candidate size is half of what is left after the side padding, the dot
				// height and 50 px, less the gap; e.g. (906 - 120 - 24 - 50) / 2 - 60 = 296. It is
				// used only when it is at most a sixth of the width, which is 180 for 1080, so
				// here 180 wins.
				if (((remainingWidth - sidePadding - dotHeight - 50) / 2)
						- gapPadding <= screenWidth / 6) {
					holder.itemImage.getLayoutParams().width = ((remainingWidth
							- sidePadding - dotHeight - 50) / 2) - gapPadding;
					holder.itemImage.getLayoutParams().height = ((remainingWidth
							- sidePadding - dotHeight - 50) / 2) - gapPadding;
				} else {
					holder.itemImage.getLayoutParams().width = screenWidth / 6;
					holder.itemImage.getLayoutParams().height = screenWidth / 6;
				}
			} else {
				// With a measured height of 0, the icon falls back to a sixth of the screen width.
				holder.itemImage.getLayoutParams().width = screenWidth / 6;
				holder.itemImage.getLayoutParams().height = screenWidth / 6;
			}

			holder.itemText = (TextView) conView.findViewById(R.id.ItemText);
		
			conView.setTag(holder);
		} else {
			holder = (HomeGridHolder) conView.getTag();
		}
		// Runs again on every bind, including recycled cells, using the sizes stored in the
		// fields; here only a candidate strictly below a sixth of the width changes the icon.
		if (App.getInstance().getMeasureHeight() != 0) {

			if (((remainingWidth - sidePadding - dotHeight - 50) / 2)
					- gapPadding < screenWidth / 6) {
				holder.itemImage.getLayoutParams().width = ((remainingWidth
						- sidePadding - dotHeight - 50) / 2) - gapPadding;
				holder.itemImage.getLayoutParams().height = ((remainingWidth
						- sidePadding - dotHeight - 50) / 2) - gapPadding;
			}
		}
		// Tags the delete icon with the local position that the click listener reads back.
		holder.deleteImage.setTag(position);
		// Indexes the full list with the page offset, the same way getBean does.
		holder.itemImage.setBackgroundResource(items.get(
				page * HomeFragment.columnsPerPage + position).getImg());
		holder.itemText.setText(items.get(
				page * HomeFragment.columnsPerPage + position).getTxt());
		
		return conView;
	}
}
