/*
 * Backs a list of invoice kinds to request, where each row has an editable count and a derived
 * amount. The caller sets the total and used amounts, and the remaining quota is derived from them
 * and the counts in all rows. InvoiceAmountWatcher reads that quota and lastInput to accept or
 * roll back each edit. A new row view is inflated on every getView call.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;

public class InvoiceReceiptAdapter extends BaseAdapter {

  private ArrayList<FPLingYongZLBean.ResultFPLingYong> items;
  /**
   * context and lastInput are package-visible because InvoiceAmountWatcher reads context and reads
   * and writes lastInput.
   */
  Context context;
  int lastInput = 0;
  private int totalAmount = 0;
  private int usedAmount = 0;
  /** The highest total (LJGPJE); the remaining quota does not read it. */
  private int quotaLimit = 0;

  public InvoiceReceiptAdapter(Context context) {
    this.context = context;
  }

  /**
   * Sums count * FPME * 50 over every row, treating a null or empty BS or FPME as 0, then
   * subtracts that sum and usedAmount from totalAmount. For example, total 1000, used 200, and
   * rows with counts 2 and 1 and FPME 1.0 and 2.0 give 100 + 100 = 200, leaving 600. The result
   * may be negative.
   */
  final int getRemainingAmount() {
    int amount = 0;
    for (int i = 0; i < getCount(); i++) {
      int divisor = 0;
      if (getItemAt(i).getBS() == null
          || getItemAt(i).getBS().equals("")) {
        divisor = 0;
      } else {
        divisor = Integer.parseInt(getItemAt(i).getBS()
            .toString());
      }

      double f;
      if (getItemAt(i).getFPME() == null
          || getItemAt(i).getFPME().equals("")) {
        f = 0;
      } else {
        f = Double.parseDouble(getItemAt(i).getFPME().toString());
      }
      double num = divisor * f;
      // The compound assignment casts back to int and drops any fraction. For example, a count of
      // 1 with FPME 0.01 adds 0.5, which truncates to 0.
      amount += num * 50;
    }
    int has = totalAmount - usedAmount - amount;
    return has;
  }

  public void setTotalAmount(int totalAmount) {
    this.totalAmount = totalAmount;
  }

  public void setItems(ArrayList<FPLingYongZLBean.ResultFPLingYong> list) {
    this.items = list;
  }

  public void setQuotaLimit(int quotaLimit) {
    this.quotaLimit = quotaLimit;
  }

  public void setUsedAmount(int usedAmount) {
    this.usedAmount = usedAmount;
  }

  public FPLingYongZLBean.ResultFPLingYong getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Because the view is always new, the watcher added below is the only one on its field.
    // Reusing convertView here would stack another watcher on the same EditText at each bind.
    View view = View.inflate(context,
        R.layout.activity_item_invoice_receipt, null);

    TextView invoiceName = (TextView) view
        .findViewById(R.id.base_can_invoicename);
    TextView invoiceDm = (TextView) view
        .findViewById(R.id.base_can_invoicedm);
    EditText invoiceNum = (EditText) view
        .findViewById(R.id.base_can_invoicebs);
    EditText invoiceAmount = (EditText) view
        .findViewById(R.id.base_can_invoiceje);
    FPLingYongZLBean.ResultFPLingYong item = getItemAt(position);
    if (item != null) {
      if (item.getFPZLMC() != null) {
        // The name shown is the text between the two searched characters with a fixed substring
        // removed. A name that lacks either character leaves the name view unset.
        int start = item.getFPZLMC().indexOf("\uff08");
        int end = item.getFPZLMC().indexOf("\uff09");

        if (start > -1 && end > -1) {
          invoiceName.setText(item.getFPZLMC().substring(start + 1, end)
              .replace("\u5e76\u5217\u4e8c\u8054", ""));
        }
      }
      invoiceDm.setText(item.getFPZL_DM());
      invoiceNum.setText(item.getBS() == null ? "" : item.getBS());
      invoiceAmount.setText(item.getJE() == null ? "" : item.getJE());
    }

    // The watcher needs the position to read and write this row's bean, and the amount EditText to
    // show the derived amount.
    invoiceNum.addTextChangedListener(new InvoiceAmountWatcher(this, invoiceNum,
        position, invoiceAmount));

    return view;
  }
}
