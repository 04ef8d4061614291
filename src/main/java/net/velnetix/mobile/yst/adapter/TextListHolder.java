/*
 * Finds the title text view and icon image view of an item_unit row once, so TextListAdapter can
 * reuse them. The adapter only sets the title.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TextListHolder {
    final TextListAdapter adapter;
    TextView titleView;
    ImageView iconView;

    public TextListHolder(TextListAdapter adapter, View layout) {
        this.adapter = adapter;
        titleView = (TextView) layout.findViewById(R.id.zhengce_title);
        iconView = (ImageView) layout.findViewById(R.id.imageView);
    }
}
