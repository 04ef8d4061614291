/*
 * Caches the icon, name and size views of an item_manager row and, in position, the list index
 * MediaFileAdapter last bound to that row.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class MediaFileHolder {
	int position;
	ImageView icon;
	TextView name;
	TextView size;
	final MediaFileAdapter adapter;

	public MediaFileHolder(MediaFileAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.icon = ((ImageView) convertView.findViewById(R.id.img_file));
		this.name = ((TextView) convertView.findViewById(R.id.title));
		this.size = ((TextView) convertView.findViewById(R.id.size));
	}
}
