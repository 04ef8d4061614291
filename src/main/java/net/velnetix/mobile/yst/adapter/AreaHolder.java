/*
 * Caches a grid cell's TextView, together with its adapter, so a recycled cell skips findViewById.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.TextView;

public class AreaHolder {
    final AreaGridAdapter adapter;
    public AreaHolder(AreaGridAdapter areaAdapter){
        adapter=areaAdapter;
    }
    public TextView textView;
}
