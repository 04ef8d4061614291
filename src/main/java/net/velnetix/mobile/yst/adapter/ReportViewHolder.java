/*
 * Finds, once per row layout, the date, state, tax and period text views of a
 * TaxQuerySecondAdapter row. It keeps them together with a reference to that adapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 申报查询
 */
class ReportViewHolder {
    final TaxQuerySecondAdapter adapter;
    TextView dateView;
    TextView stateView;
    TextView taxView;
    TextView periodView;

    public ReportViewHolder(TaxQuerySecondAdapter adapter, View layout) {
        this.adapter = adapter;
        dateView = (TextView) layout.findViewById(R.id.report_date);
        stateView = (TextView) layout.findViewById(R.id.report_state);
        taxView = (TextView) layout.findViewById(R.id.taxe_txt);
        periodView = (TextView) layout.findViewById(R.id.respective_period_txt);
    }
}
