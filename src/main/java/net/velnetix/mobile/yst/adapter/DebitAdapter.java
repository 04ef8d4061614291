/*
 * Lists debit beans by a single name field, one row per entry. Rows are inflated lazily, and their
 * child views are cached in a holder stored on each row's tag. setDebits sets the list, which
 * getCount, getItem and getView read, and a null list shows as empty.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.QueryDebitBeanList.QueryDebitBean;

public class DebitAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QueryDebitBean> debits;
    private DebitHolder holder;

    public DebitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the holder stored on the view, creating and attaching one the first time. This way
     * findViewById runs only once per inflated row.
     */
    private DebitHolder getHolder(View v) {
        DebitHolder holder = (DebitHolder) v.getTag();
        if (holder == null) {
            holder = new DebitHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    public QueryDebitBean getDebit(int position) {
        return debits.get(position);
    }

    public void setDebits(ArrayList<QueryDebitBean> debits) {
        this.debits = debits;
    }

    @Override
    public int getCount() {
        return debits == null ? 0 : debits.size();
    }

    @Override
    public Object getItem(int position) {
        return getDebit(position);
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
        // The holder field is overwritten on every call and used only within that call.
        holder = getHolder(convertView);
        QueryDebitBean item = getDebit(position);
        holder.name.setText(item.getSBXMMC());
        return convertView;
    }
}
