/*
 * Keeps field 3 of a relief row equal to field 1 minus field 2 when field 2 is edited, and stores
 * the new field 2 text in the row's body. Writing field 3 in turn fires the watcher on field 3.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * 1-2 3 根据2的变化进行计算
 */
 class ReliefMinuendWatcher implements TextWatcher {
    final MessageScaleTaxAdapter adapter;
    private final EditText minuendEdit;
    private final EditText resultEdit;
    private final int position;

    ReliefMinuendWatcher(final MessageScaleTaxAdapter adapter, final EditText minuendEdit, final EditText resultEdit, final int position) {
        this.adapter = adapter;
        this.minuendEdit = minuendEdit;
        this.resultEdit = resultEdit;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Watches field 2. The result is field 1 minus this field, so field 3 stays 1 − 2
        // whichever side changes. Empty or a lone "." counts as 0: with 1 empty and 2 = 5,
        // field 3 shows "-5.00".
        final double d = Double.parseDouble((s != null && !s.toString().equals("") && !s.toString().equals(".")) ? s.toString() : "0.00");
        // Field 1 is read from its EditText at this moment, with the same empty or "." rule, so
        // 100 in field 1 and 30.5 typed here gives "69.50".
        final double parseDouble = Double.parseDouble(this.minuendEdit.getText().toString().equals("") || this.minuendEdit.getText().toString().equals(".") ? "0.00" : this.minuendEdit.getText().toString());
        this.resultEdit.setText(String.format(Locale.US, "%.2f", Double.valueOf(parseDouble - d)));
        // The body is written only while the position is still inside the list. The raw text is
        // stored, so an empty field stays empty in COL2, and a null Editable becomes "0.00".
        if (adapter.bodies.size() > this.position) {
            adapter.getBody(this.position).setCOL2((s == null) ? "0.00" : s.toString());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
