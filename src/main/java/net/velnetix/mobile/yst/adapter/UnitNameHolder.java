/*
 * Caches the zhengce_title text and imageView image of an item_unit_name row; UnitNameAdapter sets
 * only the text.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class UnitNameHolder {
	TextView title;
	ImageView image;
	final UnitNameAdapter adapter;

	public UnitNameHolder(UnitNameAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.title = ((TextView) convertView.findViewById(R.id.zhengce_title));
		this.image = ((ImageView) convertView.findViewById(R.id.imageView));
	}
}
