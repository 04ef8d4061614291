/*
 * Sets field 5 of a relief row to 3% of field 3 whenever field 3 changes, and stores field 3 in
 * the row's body.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/* 5=3*3%
 */
 class ReliefTaxWatcher implements TextWatcher {
    final MessageScaleTaxAdapter adapter;
    private final EditText taxEdit;
    private final int position;

    ReliefTaxWatcher(final MessageScaleTaxAdapter adapter, final EditText taxEdit, final int position) {
        this.adapter = adapter;
        this.taxEdit = taxEdit;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Watches field 3 and sets field 5 to 3% of it, to two decimals: 200 gives "6.00". Empty
        // or a lone "." counts as 0.
        final double parseDouble = Double.parseDouble((s != null && !s.toString().equals("") && !s.toString().equals(".")) ? s.toString() : "0.00");
        // Rounded to two decimals in US format, with a dot separator whatever the device locale:
        // 1000 gives "30.00".
        this.taxEdit.setText(String.format(Locale.US, "%.2f", Double.valueOf(parseDouble * 0.03)));
        // Written only while the position is inside the body list. A null Editable is stored as
        // "0.00" and other text as it stands.
        if (adapter.bodies.size() > this.position) {
            adapter.getBody(this.position).setCOL3((s == null) ? "0.00" : s.toString());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
