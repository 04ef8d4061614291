/*
 * Holds the label and the three edit fields of one JBRXX row. They are looked up once from the
 * item view and reused by MachineInvoiceJbrAdapter.getView through the view's tag.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class MachineInvoiceJbrViewHolder {
    EditText nameEdit;
    TextView label;
    EditText typeEdit;
    EditText idEdit;
    final MachineInvoiceJbrAdapter adapter;

    public MachineInvoiceJbrViewHolder( MachineInvoiceJbrAdapter adapter,View itemView ) {
        this.adapter = adapter;
        label = (TextView) itemView.findViewById( R.id.jbr_text );
        nameEdit = (EditText) itemView.findViewById( R.id.jbr_edit );
        typeEdit = (EditText) itemView.findViewById( R.id.jblx_edit );
        idEdit = (EditText) itemView.findViewById( R.id.jbhm_edit );
    }
}
