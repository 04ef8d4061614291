/*
 * Keeps field 3 of a relief row equal to field 1 minus field 2 when field 1 is edited, and stores
 * field 1 in the row's body. The constructor's subtrahendEdit is field 2.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * 1-2 3 根据1  2的变化进行计算
 * 
 */
class ReliefSubtrahendWatcher implements TextWatcher {
    final MessageScaleTaxAdapter adapter;
    private final EditText subtrahendEdit;
    private final EditText resultEdit;
    private final int position;

    ReliefSubtrahendWatcher(final MessageScaleTaxAdapter adapter, final EditText subtrahendEdit, final EditText resultEdit, final int position) {
        this.adapter = adapter;
        this.subtrahendEdit = subtrahendEdit;
        this.resultEdit = resultEdit;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Watches field 1; empty text or a lone "." counts as 0. The result is this field minus
        // field 2, to two decimals: 100 − 30.5 gives "70.50". Other text that is not a number
        // makes parseDouble throw NumberFormatException.
        final double d = Double.parseDouble((s != null && !s.toString().equals("") && !s.toString().equals(".")) ? s.toString() : "0.00");
        // Field 2 is read from its EditText as it stands, so this watcher and the one on field 2
        // compute the same difference whichever field was typed last.
        final double parseDouble = Double.parseDouble(this.subtrahendEdit.getText().toString().equals("") || this.subtrahendEdit.getText().toString().equals(".") ? "0.00" : this.subtrahendEdit.getText().toString());
        // Setting field 3 here fires its own watcher, which recomputes field 5 and stores field 3
        // in the body.
        this.resultEdit.setText(String.format(Locale.US, "%.2f", Double.valueOf(d - parseDouble)));
        if (adapter.bodies.size() > this.position) {
            // Empty text is stored as "0.00", unlike in the field 2 watcher, while a lone "." is
            // stored as typed.
            adapter.getBody(this.position).setCOL1((s != null && !s.toString().equals("")) ? s.toString() : "0.00");
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
