/*
 * Shows each JBRXX contact as a list row with a numbered label and three edit fields for name,
 * certificate type and certificate number. Rows are recycled through convertView. A JbrViewHolder
 * stored in the row's tag caches the looked-up views, so getView only sets text again.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;

/**
 * 经办人列表适配器
 */
class JbrAdapter extends BaseAdapter {
    /**
     * Holder of the row bound last; replaced on every getView call.
     */
    private JbrViewHolder holder;
    /**
     * Backing list from the caller; getCount calls size on it, so it must not be null.
     */
    private ArrayList<TaxpayersHandlingBean.JBRXX> items = null;
    private Context context;
    
    final BaseCanMessage_Activity activity;

    public JbrAdapter(BaseCanMessage_Activity activity, Context context, ArrayList<TaxpayersHandlingBean.JBRXX> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the holder in the row's tag, or creates and tags one on a newly inflated row, so
     * findViewById runs once per row view.
     */
    private JbrViewHolder getViewHolder(View row) {
        JbrViewHolder holder = (JbrViewHolder) row.getTag();

        if (holder == null) {
            holder = new JbrViewHolder(this, row);
            row.setTag(holder);
        }

        return holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getJbrxx(position);
    }

    public TaxpayersHandlingBean.JBRXX getJbrxx(int position) {
        return (TaxpayersHandlingBean.JBRXX) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not resolved
            // against the list.
            row = View.inflate(context, R.layout.item_jbr_message, null);
        }
        this.holder = getViewHolder(row);

        TaxpayersHandlingBean.JBRXX contacts = getJbrxx(position);

        //添加数据放到对应的控件中
        holder.label.setText("发票经办人" + (position + 1) + ":");
        // The label above numbers rows from 1, so position 0 reads 发票经办人1:; String.valueOf writes
        // a null field as the text null instead of throwing.
        holder.nameEdit.setText(String.valueOf(contacts.getFPJBR()));
        holder.typeEdit.setText(String.valueOf(contacts.getJBRZJLX_MC()));
        holder.codeEdit.setText(String.valueOf(contacts.getZJHM()));
        return row;
    }
}
