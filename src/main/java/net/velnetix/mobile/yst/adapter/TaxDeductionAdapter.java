/*
 * Shows deduction records in tax_deduction_checkout rows, reusing each row's holder through its
 * view tag. Each row shows a fixed pay-date label, the KKRQ date, the KKJG_MS state, the NSRLX_MC
 * tax name, the SSSQ_Q to SSSQ_Z period joined by the "to" string, and the SPHM receipt number.
 * setItems replaces the list without refreshing the view.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_deductionBean;

public class TaxDeductionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Tax_deductionBean> items;
    private TaxDeductionHolder holder;

    public TaxDeductionAdapter(Context context) {
        this.context = context;
    }

    private TaxDeductionHolder holderOf(View layout) {
        TaxDeductionHolder holder = (TaxDeductionHolder) layout.getTag();
        if (holder == null) {
            holder = new TaxDeductionHolder(this, layout);
            layout.setTag(holder);
        }
        return holder;
    }

    public Tax_deductionBean getDeduction(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<Tax_deductionBean> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return this.getDeduction(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup conv) {

        if (view == null) {
            view = View.inflate(context, R.layout.tax_deduction_checkout, null);
        }
        // The holder field only holds the most recently bound row.
        holder = holderOf(view);
        Tax_deductionBean bean = getDeduction(position);
        holder.dateTypeView.setText(context.getResources().getString(R.string.pay_date));
        String date = bean.getKKRQ();
        String date2 = bean.getSBRQ();
        // A date longer than 10 characters keeps only characters 0 to 9; for example, a
        // 19-character value is cut to its first 10. Null, empty or shorter values are shown as
        // they are.
        if (date != null && !date.equals("") && date.length() > 10) {
            date = date.substring(0, 10);
        }

        if (date2 != null && !date2.equals("") && date2.length() > 10) {
            date2 = date2.substring(0, 10);

        }
        // 扣款日期
        holder.reportDateView.setText(date);
        holder.reportStateView.setText(bean.getKKJG_MS());
        holder.taxView.setText(bean.getNSRLX_MC());
        // The period is the start and end values with the "to" string between them, with no added
        // spaces.
        holder.periodView.setText(bean.getSSSQ_Q() + context.getResources().getString(R.string.to) + bean.getSSSQ_Z());
        holder.receiptNoView.setText(bean.getSPHM());    //缴款凭证号码
        return view;
    }

}
