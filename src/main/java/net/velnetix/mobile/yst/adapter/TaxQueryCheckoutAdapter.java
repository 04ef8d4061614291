/*
 * Lists tax report query results, one tax_query_checkout row per Tax_queryBean, each with a click
 * handler built from that bean on its check-out view. Rows are recycled through holders cached in
 * the view tag. The state text's original colors are captured from the first inflated row, so
 * recycled rows can be reset to them. The state is colored green or red when it equals the success
 * or failed-declaration string. An empty SBJG_MS shows as 未申报.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBean;

public class TaxQueryCheckoutAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Tax_queryBean> items;
    private TaxQueryCheckoutHolder holder;
    /**
     * Text colors of the state view as inflated, taken once before any color change. They are used
     * to undo the green or red on recycled rows.
     */
    private ColorStateList defaultStateColors;

    public TaxQueryCheckoutAdapter(Context context) {
        this.context = context;
    }

    private TaxQueryCheckoutHolder holderOf(View layout) {
        TaxQueryCheckoutHolder holder = (TaxQueryCheckoutHolder) layout.getTag();
        if (holder == null) {
            holder = new TaxQueryCheckoutHolder(this, layout);
            layout.setTag(holder);
        }
        return holder;
    }

    public Tax_queryBean getQuery(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<Tax_queryBean> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return this.getQuery(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup conv) {

        if (view == null) {
            view = View.inflate(context, R.layout.tax_query_checkout, null);
            // Captured only from a freshly inflated view, so these are the layout's own colors and
            // not a tinted recycled row's.
            if (defaultStateColors == null) {
                defaultStateColors = holderOf(view).stateView.getTextColors();
            }
        }
        holder = holderOf(view);
        Tax_queryBean bean = getQuery(position);

        // A new listener is set on each bind, so a recycled row's check-out view points at the
        // bean it now shows.
        holder.checkOutView.setOnClickListener(new TaxTablesClickListener(this,bean));

        // Only dates of at least 10 characters are shown, cut to their first 10. A shorter value
        // shows as empty.
        String date = bean.getSBRQ();
        String date2 = "";
        if (date.length() >= 10) {
            date2 = date.substring(0, 10);

        }
        holder.dateView.setText(date2);
        if (bean.getSBJG_MS().equals("")) {
            holder.stateView.setText("未申报");
        } else {
            holder.stateView.setText(bean.getSBJG_MS());
        }
        // 填写状态颜色 成功和失败
        if (holder.stateView.getText().toString().equals(context.getResources().getString(R.string.success))) {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.state_green));
        } else if (holder.stateView.getText().toString().equals(context.getResources().getString(R.string.yst_the_declaration_of_false))) {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.state_red));
        } else if (defaultStateColors != null) {
            holder.stateView.setTextColor(defaultStateColors);
        }
        holder.taxView.setText(bean.getNSRLX_MC());//税种

        holder.periodView.setText(bean.getSSSQ_Q() + context.getResources().getString(R.string.to) + bean.getSSSQ_Z()); //所属期 从 -  至

        return view;
    }

}
