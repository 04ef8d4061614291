/*
 * Lists UnitBean entries, showing each unit's SWJG_MC in an item_unit row. getView reuses recycled
 * rows and gets their OrgUnitHolder through holderOf, which caches it in the row's tag. setItems
 * only swaps the list reference and does not notify the list view itself.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.UnitBean;

public class OrgUnitAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<UnitBean> items;
    private OrgUnitHolder holder;

    public OrgUnitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Creates the holder the first time a layout is seen and stores it as the view tag, so the
     * findViewById lookups run once per inflated row.
     */
    private OrgUnitHolder holderOf(View layout) {
        OrgUnitHolder holder = (OrgUnitHolder) layout.getTag();
        if (holder == null) {
            holder = new OrgUnitHolder(this, layout);
            layout.setTag(holder);
        }
        return holder;
    }

    public UnitBean getUnit(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<UnitBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setItems, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int p) {
        return getUnit(p);
    }

    @Override
    public long getItemId(int p) {
        // The id is just the position, so ids shift when the list is replaced or reordered.
        return p;
    }

    @Override
    public View getView(int p, View view, ViewGroup conv) {

        if (view == null) {
            view = View.inflate(context, R.layout.item_unit, null);
        }
        holder = holderOf(view);
        UnitBean bean = this.getUnit(p);

        holder.nameView.setText(bean.getSWJG_MC());
        return view;
    }
}
