/*
 * Shows message bodies as one-line rows by a single name field, reusing rows through a holder kept
 * in each view's tag. It owns its list: the constructor starts it empty and setItems replaces its
 * contents.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.LineItemList.MessageBody;

public class LineItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MessageBody> items;
    private LineItemHolder holder;

    public LineItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<MessageBody>();
    }

    /**
     * Returns the cached holder, creating it once per inflated view.
     */
    private LineItemHolder getHolder(View v) {
        LineItemHolder holder = (LineItemHolder) v.getTag();
        if (holder == null) {
            holder = new LineItemHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    public MessageBody getMessage(int position) {
        return items.get(position);
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. The caller still has to call notifyDataSetChanged to redraw.
     */
    public void setItems(ArrayList<MessageBody> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_unit, null);
        }
        holder = getHolder(convertView);
        MessageBody item = getMessage(position);
        holder.title.setText(item.getJMXZ_MC());
        return convertView;
    }
}
