/*
 * Shows a list of files as grid cells, each with an icon picked by file extension, the file name
 * and a delete button. The host passes the list to setFiles and a listener to setListener. getView
 * fills recycled cells through a ViewHolder kept in each view's tag. The holder remembers the row
 * it last showed, so a tap on its delete button hands that row index to the listener's
 * onIndexChanged.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.TaxDictionaries;

public class GridViewFileAdapter extends BaseAdapter {

	private ArrayList<File> files;
	private Context context;
	IndexChangeListener listener;
	private ViewHolder holder;

	public GridViewFileAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Builds the holder only once per inflated view and stores it as the tag, so recycled views
	 * skip the findViewById lookups.
	 */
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
	 * Replaces only the list reference; the grid shows the new list once the caller invokes
	 * notifyDataSetChanged.
	 */
	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_file, null);
		}
		holder = getViewHolder(view);
		File file = getFile(i);
		// Takes the upper-cased text after the last dot, so "/sdcard/a.mp3" gives "MP3" for the
		// audio extension check; with no dot, lastIndexOf returns -1 and the whole path is
		// compared.
		String str1s = file.getAbsolutePath().substring(file.getAbsolutePath()
				.lastIndexOf(".") + 1, file.getAbsolutePath().length()).toUpperCase();
		// The displayed name is the text after the last slash, e.g. "a.mp3" for "/sdcard/a.mp3".
		String FileNamess = file.getAbsolutePath().substring(file.getAbsolutePath()
				.lastIndexOf("/") + 1, file.getAbsolutePath().length());

		if (TaxDictionaries.getAudioExtensions().contains(str1s)) {
			holder.icon.setImageResource(R.drawable.audio_ico2x);
		} else {
			holder.icon.setImageResource(R.drawable.document_ico2x);
		}
		holder.nameText.setText(FileNamess);
		// Rebinding the position on every call keeps a recycled cell's delete tap pointing at the
		// row it now shows.
		holder.position = i;
		return view;
	}


	public void setListener(IndexChangeListener listener) {
		this.listener = listener;
	}

	class ViewHolder implements View.OnClickListener {
		final GridViewFileAdapter adapter;
		public ImageView icon;
		public TextView nameText;
		public ImageView deleteButton;
		int position;

		public ViewHolder(View view) {
			this.adapter = GridViewFileAdapter.this;
			icon = (ImageView) view.findViewById(R.id.img_file);
			nameText = (TextView) view.findViewById(R.id.file_txt);
			deleteButton = (ImageView) view.findViewById(R.id.del_btn);
			deleteButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			adapter.listener.onIndexChanged(position);

		}
	}

}
