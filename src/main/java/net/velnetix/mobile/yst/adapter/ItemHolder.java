/*
 * Plain holder for one row's container, title and subtitle views, tied to an AreaAdapter instance
 * through the outer field.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemHolder {
    public LinearLayout container;
    public TextView titleView;
    public TextView subtitleView;

    final AreaAdapter outer;

    public ItemHolder(AreaAdapter outer) {
        this.outer = outer;
    }
}
