/*
 * Holds the code, name, maximum amount and running total text views of one row, so
 * InvoiceListAdapter can rebind a recycled row without new lookups.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class InvoiceListViewHolder {

  TextView numberView;
  TextView nameView;
  TextView maxMoneyView;
  TextView totalMoneyView;

  @SuppressWarnings("UnusedDeclaration")
  final InvoiceListAdapter adapter;

  public InvoiceListViewHolder(InvoiceListAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.nameView = (TextView) itemView.findViewById(R.id.txt_name_value);
    this.numberView = (TextView) itemView.findViewById(R.id.txt_number_value);
    this.maxMoneyView = (TextView) itemView
        .findViewById(R.id.txt_maxmoney_value);
    this.totalMoneyView = (TextView) itemView
        .findViewById(R.id.txt_totalmoney_value);
  }
}
