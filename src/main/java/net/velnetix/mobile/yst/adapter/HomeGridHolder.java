/*
 * Keeps a home grid cell's icon, delete icon and caption views so a recycled cell skips the
 * lookups.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeGridHolder {
	/** Holder元素 */
	ImageView itemImage;
	ImageView deleteImage;
	TextView itemText;
	
	final HomeGridAdapter adapter;
	
	HomeGridHolder(HomeGridAdapter adapter) {
		this.adapter = adapter;
	}
}
