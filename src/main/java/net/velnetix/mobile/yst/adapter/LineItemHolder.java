/*
 * Looks up the title and image views of a line-item row once and keeps them with a reference to
 * the owning adapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class LineItemHolder {
    final LineItemAdapter adapter;
    TextView title;
    ImageView image;
    public LineItemHolder(LineItemAdapter adapter, View v){
        this.adapter = adapter;
        title = (TextView) v.findViewById(R.id.zhengce_title);
        image = (ImageView) v.findViewById(R.id.imageView);
    }
}
