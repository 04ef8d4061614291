/*
 * Binds a list of area beans to rows that show each item's name and mark one selected row with
 * white text and a highlighted background. Callers hand in the list with setAreas and choose the
 * highlighted row with setSelected. getView reads both each time a row is drawn, and reuses
 * inflated rows through a holder kept in the view's tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.DesignatedAreaBean;

public class AreaAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. Starting at 0 highlights the first row until setSelected is
     * called, and a value that matches no position highlights none.
     */
    private int selected = 0;// 将选中的项设置默认值
    private ArrayList<DesignatedAreaBean> areas;

    public AreaAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Only stores the index. Rows repaint with it the next time getView runs, for example after
     * notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setAreas(ArrayList<DesignatedAreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = null;
        DesignatedAreaBean area = (DesignatedAreaBean) getItem(position);

        ItemHolder holder;
        // A view is inflated and its children are looked up only once. Recycled views already
        // carry that holder in their tag, which is read back below in both cases.
        if (convertView == null) {
            holder = new ItemHolder(this);
            layout = inflater.inflate(R.layout.item_appointment_matters, null);
            holder.titleView = (TextView) layout.findViewById(R.id.title);
            holder.subtitleView = (TextView) layout.findViewById(R.id.info);
            holder.container = (LinearLayout) layout.findViewById(R.id.layout_item);
            layout.setTag(holder);
        } else {
            layout = convertView;
        }
        holder = (ItemHolder) layout.getTag();
        holder.titleView.setText(area.getTicketItemName());
        // Both branches set the colours and the background, because a recycled row may still show
        // the other state.
        if (selected == position) {
            holder.titleView.setTextColor(Color.WHITE);
            holder.subtitleView.setTextColor(Color.WHITE);
            holder.container.setBackgroundResource(R.drawable.reser_bg_select2x);
        } else {
            holder.titleView.setTextColor(Color.BLACK);
            holder.subtitleView.setTextColor(Color.BLACK);
            holder.container.setBackgroundResource(R.drawable.reser_bg_normal2x);
        }
        return layout;
    }

}
