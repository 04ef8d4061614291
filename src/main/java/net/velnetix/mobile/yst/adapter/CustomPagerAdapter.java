/*
 * Pages through local image files in a ViewPager, one zoomable PhotoView per file, loaded by
 * Universal Image Loader from a file URI. updateFiles replaces the list and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, the pager then drops and rebuilds every
 * page instead of keeping stale ones.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.photoView.PhotoView;
import net.velnetix.mobile.yst.util.ImageOptions;

/**
 * 本地图片浏览
 * 
 * 
 */
public class CustomPagerAdapter extends PagerAdapter {

	/**
	 * The adapter's own list. updateFiles copies into it, so later changes to the caller's list do
	 * not affect the pages.
	 */
	ArrayList<File> files = new ArrayList<File>();
	private LayoutInflater layoutInflater;
	private Context context;

	public CustomPagerAdapter(Activity context) {
		this.layoutInflater = context.getLayoutInflater();
		this.context = context;
	}

	public void updateFiles(ArrayList<File> files) {
		this.files.clear();
		this.files.addAll(files);
		super.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is inflated fresh. The returned view is itself the key object, which is why
		// isViewFromObject compares by identity.
		View view = layoutInflater.inflate(R.layout.actiivty_trip_detail, container, false);
		PhotoView imageView = (PhotoView) view.findViewById(R.id.trip_image);
		ImageLoader.getInstance().displayImage("file://" + files.get(position).getAbsolutePath(), imageView, ImageOptions.defaultOptions, new ImageLoadListener(this));
		((ViewPager) container).addView(view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

	@Override
	public void startUpdate(View container) {

	}

}
