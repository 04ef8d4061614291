package net.velnetix.mobile.yst.adapter;

import android.widget.TextView;

/**
 * Holds the text view of one area item, kept in the view's tag.
 */
public class AreaHolder {
    final AreaAdapter2 adapter;
    public AreaHolder(AreaAdapter2 areaAdapter){
        adapter=areaAdapter;
    }
    public TextView textView;
}
