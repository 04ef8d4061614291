package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * This looks up zhengce_title, the same id TaxCodeHolder uses, inside an item_change row.
 */
class TaxQueryHolder3 {
    final TaxQueryAdapter3 adapter;
    
    TextView titleView;

    
    public TaxQueryHolder3(TaxQueryAdapter3 adapter, View convertView){
        this.adapter = adapter;
        this.titleView = (TextView)convertView.findViewById(R.id.zhengce_title);
    }
}
