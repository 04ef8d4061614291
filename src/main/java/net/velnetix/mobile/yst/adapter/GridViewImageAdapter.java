/*
 * Shows image files as grid thumbnails, loaded by Universal Image Loader with rounded-corner
 * options, each with a delete button. Views are recycled through a ViewHolder kept in the view's
 * tag. getView rebinds the holder's position so that a delete tap passes the current row to the
 * listener's onCountChanged.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.ImageOptions;

public class GridViewImageAdapter extends BaseAdapter {

	private ArrayList<File> files;
	private Context context;
	CountChangeListener listener;
	private ViewHolder holder;

	public GridViewImageAdapter(Context context) {
		this.context = context;
	}

	private ViewHolder getViewHolder(View view) {
		ViewHolder vh = (ViewHolder) view.getTag();

		if (vh == null) {
			vh = new ViewHolder(view);
			view.setTag(vh);
		}
		return vh;
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	public File getFile(int index) {
		return files.get(index);
	}

	@Override
	public Object getItem(int i) {
		return getFile(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Only the reference changes; the caller must call notifyDataSetChanged for the grid to
	 * redraw.
	 */
	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_image, null);
		}
		holder = getViewHolder(view);
		File file = getFile(i);
		ImageLoader.getInstance().displayImage(
				"file://" + file.getAbsolutePath(), holder.image,
				ImageOptions.roundCornerOptions5);

		// Updated on every bind so a recycled cell reports the row it currently shows.
		holder.position = i;
		return view;
	}

	public void setListener(CountChangeListener listener) {
		this.listener = listener;
	}

	class ViewHolder implements View.OnClickListener {
		final GridViewImageAdapter adapter;
		public ImageView image;
		public ImageView deleteButton;
		int position;

		public ViewHolder(View view) {
			this.adapter = GridViewImageAdapter.this;
			image = (ImageView) view.findViewById(R.id.img_file);
			deleteButton = (ImageView) view.findViewById(R.id.del_btn);
			deleteButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			adapter.listener.onCountChanged(position);

		}
	}

}
