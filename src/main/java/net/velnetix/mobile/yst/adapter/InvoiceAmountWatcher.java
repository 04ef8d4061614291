/*
 * Watches the count field of one InvoiceReceiptAdapter row and recomputes that row's amount as
 * count times FPME times 50. The result is written to the row bean's BS and JE and to the amount
 * field. The new amount is checked against the adapter's remaining quota. beforeTextChanged
 * records the prior count in adapter.lastInput so an entry over the limit can be rolled back.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

class InvoiceAmountWatcher implements TextWatcher {

  final InvoiceReceiptAdapter adapter;
  private final EditText input;
  private final int position;
  private final EditText amountField;

  InvoiceAmountWatcher(InvoiceReceiptAdapter adapter, EditText input,
      int position, EditText amountField) {
    this.adapter = adapter;
    this.input = input;
    this.position = position;
    this.amountField = amountField;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // A null or empty field counts as zero. Non-numeric text makes parseInt throw
    // NumberFormatException.
    int divisor;
    if (input.getText() != null){
      if(!"".equals(input.getText().toString())){
        divisor = Integer.parseInt(input.getText().toString());
      }else{
        divisor = 0;
      }
    }else{
      divisor = 0;
    }

    double f;
    if (adapter.getItemAt(position).getFPME() != null) {
      if (adapter.getItemAt(position).getFPME().equals("")) {
        f = 0;
      } else {
        f = Double.parseDouble(adapter.getItemAt(position).getFPME()
            .toString());
      }
    } else {
      f = 0;
    }

    // For example, a count of 3 with FPME 2.0 gives 3 * 2.0 * 50 = 300.0.
    double num = divisor * f;
    double invoiceAmount = num * 50;
    // The quota still counts this row's previous JE, so it is added back, and the stored BS and JE
    // update only when the new amount is strictly less than that sum.
    String previousJE = adapter.getItemAt(position).getJE();
    double previousAmount = previousJE == null || "".equals(previousJE) ? 0 : Double.parseDouble(previousJE);
    double available = adapter.getRemainingAmount() + previousAmount;
    // For example, with total 1000, used 200 and rows summing 300 (this row's old JE being 150),
    // remaining is 500 and available is 650. A new amount of 300 is therefore accepted.
    if (available > 0 && invoiceAmount < available) {
      // A zero amount clears the field and stores empty strings rather than 0.
      amountField.setText(invoiceAmount == 0 ? "" : String
          .valueOf(invoiceAmount));
      adapter.getItemAt(position).setBS(
          divisor == 0 ? "" : String.valueOf(divisor));
      adapter.getItemAt(position).setJE(
          invoiceAmount == 0 ? "" : String.valueOf(invoiceAmount));
    } else {
      // The watcher is detached during setText so the reset does not re-enter this method. A
      // multi-character edit goes back to the count before the edit; otherwise the field resets to
      // 0.
      if(adapter.lastInput >= 0 && editable.length() > 1){
        input.removeTextChangedListener( this );
        input.setText(  String.valueOf(adapter.lastInput) );
        input.requestFocus();
        input.addTextChangedListener( this );
      }else{
        input.removeTextChangedListener( this );
        input.setText(  "0" );
        input.requestFocus();
        input.addTextChangedListener( this );
      }
      Toast.makeText(adapter.context, "\u8f93\u5165\u91d1\u989d\u8d85\u51fa\u9650\u989d!", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // Runs before each edit, so lastInput holds the count shown just before the change. This
    // single field is shared by every row's watcher.
    adapter.lastInput = Integer.parseInt(charSequence != null && !"".equals(charSequence.toString()) ? charSequence.toString() : "0");
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }
}
