/*
 * Builds one more home grid page on the Looper it was given. msg.arg1 is an index, and while index
 * + 1 is below HomeFragment.pageCount, a three-column MGridView with a HomeGridAdapter for page
 * index + 1 is appended to pageViews. It then sends what 1 to mainHandler so the pager adapter
 * receives the new list.
 */
package net.velnetix.mobile.yst.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.GridView;

import net.velnetix.mobile.yst.adapter.HomeGridAdapter;
import net.velnetix.mobile.yst.widget.MGridView;

class HomeGridHandler extends Handler {
		final HomeFragment fragment;

		public HomeGridHandler(HomeFragment instance, Looper looper) {
			super(looper);
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int index = msg.arg1;
			// Example: with pageCount 3, arg1 of 0 or 1 builds page 1 or 2, and arg1 of 2 builds
			// nothing.
			if (index + 1 < HomeFragment.pageCount) {
			// Nothing is built once the fragment has no activity, because the grid and its adapter
			// need it as their context.
			if (fragment != null && fragment.getActivity() != null) {
                MGridView gridView = new MGridView(fragment.getActivity());
                HomeGridAdapter adapter = new HomeGridAdapter(fragment.getActivity(), index + 1,
                        fragment.displayBeans);
                adapter.setListener(fragment);
                gridView.setAdapter(adapter);
                gridView.setNumColumns(3);
                gridView.setHorizontalSpacing(1);
                gridView.setVerticalSpacing(40);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setColumnWidth(90);
				gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

                fragment.pageViews.add(gridView);
                // mainHandler's what-1 case hands pageViews to pagerAdapter and notifies it.
                fragment.mainHandler.sendEmptyMessage(1);
            }
            }
		}
	}
