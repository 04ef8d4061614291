/*
 * Caches the title view of one complaint row, stored as the row's tag so it is found by id only
 * once.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxComplaintHolder {
    final TaxComplaintAdapter adapter;
    
    TextView titleView;

    
    public TaxComplaintHolder(TaxComplaintAdapter adapter, View convertView){
        this.adapter = adapter;
        this.titleView = (TextView)convertView.findViewById(R.id.complaint_title);
    }
}
