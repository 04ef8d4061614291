/*
 * Recomputes the amount each time the watched count text changes, using 50 × unit price × count.
 * The result is checked against the remaining quota (quotaLimit − usedAmount). An amount inside
 * the quota is written to amountEdit and marks the count valid. Otherwise a toast is shown, the
 * count is marked invalid, and the last accepted count is put back.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptAmountWatcher implements TextWatcher {
		final InvoiceReceipt_Activity activity;

		InvoiceReceiptAmountWatcher(
				InvoiceReceipt_Activity invoiceReceipt_Activity) {
			activity = invoiceReceipt_Activity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			double c = s == null || "".equals(s.toString()) ? 0 : Integer
					.parseInt(s.toString());
			double p = activity.unitAmountText == null
					|| activity.unitAmountText.equals("") ? 0 : Double
					.parseDouble(activity.unitAmountText);
			// For example, count 3 and unit price 2.0 give 50.0 × 6.0 = 300.0.
			double l = 50.0 * (p * c);
			
			// Without a selected invoice code nothing is checked or written.
			if(activity.selectedInvoiceCode == null || activity.selectedInvoiceCode.equals("")){
				return;
			}else{
				// The comparison is strict. With quotaLimit 1000 and usedAmount 700, 300.0 is
				// rejected and 299.0 accepted, and a remaining quota of 0 or less rejects every
				// amount.
				if(activity.quotaLimit - activity.usedAmount > 0 && l < activity.quotaLimit - activity.usedAmount){
					activity.pendingCount = s == null || "".equals(s.toString()) ? 0 : Integer
							.parseInt(s.toString());
					// Written as the double's string form, e.g. "300.0".
					activity.amountEdit.setText(l + "");
					activity.countValid = true;
				}else{
					MessageToast.showToast(activity, "输入金额超出限额，请重新输入本数！");
					activity.countValid = false;
					// pendingCount holds the last accepted count. While it is 0, nothing is
					// restored.
					if(activity.pendingCount > 0){
						activity.amountEdit.setText("");
						activity.countEdit.setText(activity.pendingCount + "");
					}
				}
			}
		}
	}
