/*
 * Shows a list of plain strings, putting each one in the title view of an item_unit row. Rows are
 * recycled, and holderOf creates each row's TextListHolder once and keeps it in the view tag.
 * setItems only replaces the list reference, and a null list counts as empty.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;

public class TextListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<java.lang.String> items;
    private TextListHolder holder;

    public TextListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The holder is created the first time a layout is seen and cached as its tag, so the view
     * lookups happen once per inflated row.
     */
    private TextListHolder holderOf(View layout) {
        TextListHolder holder = (TextListHolder) layout.getTag();
        if (holder == null) {
            holder = new TextListHolder(this, layout);
            layout.setTag(holder);
        }
        return holder;
    }

    public java.lang.String getText(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<java.lang.String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int p) {
        return getText(p);
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(int p, View view, ViewGroup conv) {

        if (view == null) {
            view = View.inflate(context, R.layout.item_unit, null);
        }
        holder = holderOf(view);
        // getItem returns the same string, and the item id is the position.
        java.lang.String bean = this.getText(p);

        holder.titleView.setText(bean);

        return view;
    }
}
