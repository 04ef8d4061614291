/*
 * Holds the icon ImageView of one file row, found once by id, together with the adapter and the
 * bound position.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;

import net.velnetix.mobile.yst.R;

class FileViewHolder {
	final FileAdapter adapter;
	int position;
	ImageView icon;
	public FileViewHolder(FileAdapter adapter, View view) {
		this.adapter = adapter;
		icon= (ImageView) view.findViewById(R.id.img_file);
	}
}
