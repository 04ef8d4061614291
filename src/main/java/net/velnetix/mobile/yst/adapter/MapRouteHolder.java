/*
 * Caches four views of one route row: the step title, the marker text view, the row's background
 * layout and a line image. MapRouteAdapter can then restyle recycled rows without looking the
 * views up again.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class MapRouteHolder {
    final MapRouteAdapter adapter;
    TextView title;
    TextView tip;
    LinearLayout layout;
    ImageView line;


    public MapRouteHolder(MapRouteAdapter adapter, View v) {
        this.adapter = adapter;
        title = (TextView) v.findViewById(R.id.zhengce_title);
        tip = (TextView) v.findViewById(R.id.map_tip);
        layout = (LinearLayout) v.findViewById(R.id.layout_map);
        line = (ImageView) v.findViewById(R.id.map_line);
    }
}
