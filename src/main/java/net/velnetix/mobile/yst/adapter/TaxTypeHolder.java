/*
 * Caches the title view of one taxpayer-type row, read from the zhengce_title id of the
 * item_change layout.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxTypeHolder {
    final TaxTypeAdapter adapter;
    
    TextView titleView;

    
    public TaxTypeHolder(TaxTypeAdapter adapter, View convertView){
        this.adapter = adapter;
        this.titleView = (TextView)convertView.findViewById(R.id.zhengce_title);
    }
}
