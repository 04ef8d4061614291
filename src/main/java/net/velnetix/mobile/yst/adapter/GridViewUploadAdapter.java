/*
 * Backs a grid of images chosen for upload, mixing real files with special path entries that
 * render as camera or add buttons instead of thumbnails. getView tells them apart by exact path
 * match. It hides the delete button on button cells, shows it again on image cells, and loads real
 * files through the image loader. A delete tap reports the cell's row index to the listener's
 * onItemDelete. getFiles returns the same list object the adapter reads, so edits to it change
 * what the grid shows after notifyDataSetChanged.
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

public class GridViewUploadAdapter extends BaseAdapter {

	private ArrayList<File> files;
	private Context context;
	private ViewHolder holder;
	ItemDeleteListener listener;

	public GridViewUploadAdapter(Context context) {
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

	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}

	public ArrayList<File> getFiles() {
		return files;
	}

	public void setListener(ItemDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_image, null);
		}
		holder = getViewHolder(view);
		File file = getFile(i);

		// placeholder paths stand for the camera and add buttons
		if (file.getAbsolutePath().equals("/net.velnetix.cream")) {
			holder.image.setImageResource(R.drawable.photo_btn_big2x);
			// Button cells cannot be removed, so their delete control is taken out of the layout
			// entirely.
			holder.deleteButton.setVisibility(View.GONE);
		} else if (file.getAbsolutePath().equals("/net.velnetix.add")) {
			holder.image.setImageResource(R.drawable.add_btn_big2x);
			holder.deleteButton.setVisibility(View.GONE);
		} else {
			// Set back to visible explicitly because a recycled view may last have shown a button
			// cell with the delete control gone.
			holder.deleteButton.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"file://" + file.getAbsolutePath(), holder.image,
					ImageOptions.roundCornerOptions5);
		}

		// Rebound on every call so a delete tap on a recycled cell names the row it now shows.
		holder.position = i;
		return view;
	}

	class ViewHolder implements View.OnClickListener {
		final GridViewUploadAdapter adapter;
		public ImageView image;
		public ImageView deleteButton;
		int position;

		public ViewHolder(View view) {
			this.adapter = GridViewUploadAdapter.this;
			image = (ImageView) view.findViewById(R.id.img_file);
			deleteButton = (ImageView) view.findViewById(R.id.del_btn);
			deleteButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			adapter.listener.onItemDelete(position);

		}
	}
}
