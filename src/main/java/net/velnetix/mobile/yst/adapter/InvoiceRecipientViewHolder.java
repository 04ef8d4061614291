/*
 * Holds the name and count views of a recipient row, found by the same ids InvoiceReceiptAdapter
 * uses in the shared layout.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class InvoiceRecipientViewHolder {

  TextView nameView;
  TextView amountView;

  @SuppressWarnings("UnusedDeclaration")
  final InvoiceRecipientAdapter adapter;

  public InvoiceRecipientViewHolder(InvoiceRecipientAdapter adapter,
      View itemView) {
    this.adapter = adapter;
    this.nameView = (TextView) itemView
        .findViewById(R.id.base_can_invoicename);
    // This id is an EditText in InvoiceReceiptAdapter's use; it is held here through its TextView
    // superclass.
    this.amountView = (TextView) itemView
        .findViewById(R.id.base_can_invoicebs);
  }
}
