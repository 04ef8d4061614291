/*
 * Caches the six text views of one tax_deduction_checkout row. TaxDeductionAdapter finds them
 * once, when it first tags the layout, so later binds only set text. The report_date,
 * report_state, taxe_txt and respective_period_txt ids are the same ones the other report rows
 * use.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxDeductionHolder {
    final TaxDeductionAdapter adapter;

    TextView dateTypeView;
    TextView reportDateView;
    TextView reportStateView;
    TextView taxView;
    TextView periodView;
    TextView receiptNoView;

    public TaxDeductionHolder(TaxDeductionAdapter adapter, View layout) {
        this.adapter = adapter;
        dateTypeView = (TextView) layout.findViewById(R.id.date_type);
        reportDateView = (TextView) layout.findViewById(R.id.report_date);
        reportStateView = (TextView) layout.findViewById(R.id.report_state);
        taxView = (TextView) layout.findViewById(R.id.taxe_txt);
        periodView = (TextView) layout.findViewById(R.id.respective_period_txt);
        receiptNoView = (TextView) layout.findViewById(R.id.number_tax_receipt_txt);
    }
}
