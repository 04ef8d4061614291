/*
 * Draws a route as a vertical list of text steps, where the first, middle and last steps each get
 * their own background and leading marker. setRoutes replaces the step list. getView picks the
 * pair of drawables from the row's position relative to the list size, and rows are recycled
 * through a holder cached in the view tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.velnetix.mobile.yst.R;

public class MapRouteAdapter extends BaseAdapter {
    private Context context;
    private List<String> routes;
    private MapRouteHolder holder;

    public MapRouteAdapter(Context context) {
        this.context = context;
        this.routes = new ArrayList<>();
    }

    private MapRouteHolder getHolder(View v) {
        MapRouteHolder holder = (MapRouteHolder) v.getTag();
        if (holder == null) {
            holder = new MapRouteHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    public String getRoute(int position) {
        return routes.get(position);
    }

    /**
     * Keeps the caller's list itself, so changes made to it later show up on the next redraw. A
     * null list shows as empty.
     */
    public void setRoutes(List<String> routes) {
        this.routes = routes;

    }

    @Override
    public int getCount() {
        return routes == null ? 0 : routes.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoute(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_map, null);
        }
        holder = getHolder(convertView);
        holder.title.setText(routes.get(position).toString());
        Resources r = context.getResources();
        Drawable drawableBg, drawableTerm;
        // Position 0 is checked first, so a one-step route uses the start drawables. With three
        // steps, rows 0, 1 and 2 get the start, middle and end drawables.
        if (position == 0) {
            drawableBg = r.getDrawable(R.drawable.map_top_bg);
            drawableTerm = r.getDrawable(R.drawable.map_dot_start2x);
        } else if (position == routes.size() - 1) {
            drawableBg = r.getDrawable(R.drawable.map_bottom_bg);// 底
            drawableTerm = r.getDrawable(R.drawable.map_dot_end2x);
        } else {
            drawableBg = r.getDrawable(R.drawable.map_center_bg);
            drawableTerm = r.getDrawable(R.drawable.map_guide_arr2x);
        }
        // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its
        // minimum size first. With empty bounds the marker would not show.
        drawableTerm.setBounds(0, 0, drawableTerm.getMinimumWidth(),
                drawableTerm.getMinimumHeight());
        holder.tip.setCompoundDrawables(drawableTerm, null, null, null);
        holder.layout.setBackground(drawableBg);
        return convertView;
    }
}
