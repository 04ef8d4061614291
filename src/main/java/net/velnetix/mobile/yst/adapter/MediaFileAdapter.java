/*
 * Lists FileBean entries in item_manager rows, showing name and size and choosing an icon
 * background from the entry's getTime value. Each recycled row keeps a MediaFileHolder in its tag,
 * which also records the position last bound to that row.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FileBean;

public class MediaFileAdapter extends BaseAdapter {

	private ArrayList<FileBean> files;
	private Activity activity;
	private MediaFileHolder holder;

	public MediaFileAdapter(Activity activity) {
		this.activity = activity;
	}

	private MediaFileHolder getHolder(View convertView) {
		MediaFileHolder holder = (MediaFileHolder) convertView.getTag();
		if (holder == null) {
			holder = new MediaFileHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public FileBean getFile(int position) {
		return files.get(position);
	}

	public void setFiles(ArrayList<FileBean> files) {
		this.files = files;
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public Object getItem(int position) {
		return getFile(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_manager, null);
		}
		holder = getHolder(convertView);
		FileBean bean = getFile(position);
		holder.name.setText(bean.getName());
		holder.size.setText(bean.getSize());
		// "video" picks fch, "audio" picks evz and any other value falls back to fcv; getTime must
		// not be null here.
		if (bean.getTime().equals("video")) {
			holder.icon.setBackgroundResource(R.drawable.fch);
		} else if (bean.getTime().equals("audio")) {
			holder.icon.setBackgroundResource(R.drawable.evz);
		} else {
			holder.icon.setBackgroundResource(R.drawable.fcv);
		}
		// Updated on every bind, so after recycling it names the position the row currently shows.
		holder.position = position;
		return convertView;
	}

}
