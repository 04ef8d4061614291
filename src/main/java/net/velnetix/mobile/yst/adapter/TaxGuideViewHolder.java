/*
 * Holds the zhengce_title text view of a row so TaxGuideAdapter can set the styled line without
 * another lookup.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxGuideViewHolder {

    TextView titleView;

    @SuppressWarnings("UnusedDeclaration")
    final TaxGuideAdapter adapter;

    public TaxGuideViewHolder(TaxGuideAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.zhengce_title);
    }
}
