/*
 * Holds the name text view and the image view of one debit row, looked up once from the row view,
 * together with a reference back to its adapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class DebitHolder {
    final DebitAdapter adapter;
    TextView name;
    ImageView image;

    public DebitHolder(DebitAdapter adapter, View v) {
        this.adapter = adapter;
        name = (TextView) v.findViewById(R.id.zhengce_title);
        image = (ImageView) v.findViewById(R.id.imageView);
    }
}
