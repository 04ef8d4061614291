/*
 * Caches the label and three edit fields of one item_jbr_message row, so JbrAdapter can fill them
 * again without repeated view lookups.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 经办人列表ViewHolder
 */
class JbrViewHolder {

    TextView label;
    EditText nameEdit;
    EditText typeEdit;
    EditText codeEdit;
    
    final JbrAdapter adapter;

    public JbrViewHolder(JbrAdapter adapter, View row) {
        this.adapter = adapter;
        // Each id must exist in the row layout; otherwise the field stays null and the adapter's
        // setText call fails.
        label = (TextView) row.findViewById(R.id.jbr_text);
        nameEdit = (EditText) row.findViewById(R.id.jbr_edit);
        typeEdit = (EditText) row.findViewById(R.id.jblx_edit);
        codeEdit = (EditText) row.findViewById(R.id.jbhm_edit);
    }
}
