/*
 * Holds the zhengce_title text view of a row so the adapter can set its text without another
 * lookup.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class GuideNodeViewHolder {

    TextView titleView;

    @SuppressWarnings("UnusedDeclaration")
    final GuideNodeAdapter adapter;

    public GuideNodeViewHolder(GuideNodeAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.zhengce_title);
    }
}
