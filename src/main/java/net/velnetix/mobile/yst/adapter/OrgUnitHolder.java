/*
 * Looks up, once per inflated item_unit row, the name text view and icon image view for
 * OrgUnitAdapter; only the name gets set by the adapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class OrgUnitHolder {
    final OrgUnitAdapter adapter;
    TextView nameView;
    ImageView iconView;

    public OrgUnitHolder(OrgUnitAdapter adapter, View layout) {
        this.adapter = adapter;
        nameView = (TextView) layout.findViewById(R.id.zhengce_title);
        iconView = (ImageView) layout.findViewById(R.id.imageView);
    }
}
