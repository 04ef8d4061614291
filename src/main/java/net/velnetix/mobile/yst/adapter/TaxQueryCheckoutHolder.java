/*
 * Holds the date, state, check-out, tax and period text views of one tax_query_checkout row. They
 * are looked up once, when TaxQueryCheckoutAdapter first tags the layout. The adapter reads
 * stateView's text colors from this holder before any binding changes them.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxQueryCheckoutHolder {
    final TaxQueryCheckoutAdapter adapter;
    TextView dateView;
    TextView stateView;
    TextView checkOutView;

    TextView taxView;
    TextView periodView;

    public TaxQueryCheckoutHolder(TaxQueryCheckoutAdapter adapter, View layout) {
        this.adapter = adapter;
        dateView = (TextView) layout.findViewById(R.id.report_date);
        stateView = (TextView) layout.findViewById(R.id.report_state);
        checkOutView = (TextView) layout.findViewById(R.id.check_out);
        taxView = (TextView) layout.findViewById(R.id.taxe_txt);
        periodView = (TextView) layout.findViewById(R.id.respective_period_txt);
    }
}
