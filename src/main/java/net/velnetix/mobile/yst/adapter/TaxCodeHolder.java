/*
 * Caches the single title view of a policy row so TaxCodeAdapter looks it up once per inflated
 * view.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxCodeHolder {
    final TaxCodeAdapter adapter;
    
    TextView titleView;

    
    public TaxCodeHolder(TaxCodeAdapter adapter, View convertView){
        this.adapter = adapter;
        this.titleView = (TextView)convertView.findViewById(R.id.zhengce_title);
    }
}
