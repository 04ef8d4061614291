/*
 * Re-evaluates the extra fields that the entered invoice code needs once the code field loses
 * focus.
 */
package net.velnetix.mobile.yst.invoice;

import android.view.View;

class InvoiceCodeFocusListener implements View.OnFocusChangeListener {

	final TaxInvoiceActivity activity;

	InvoiceCodeFocusListener(TaxInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// The reset must run first, because it hides selectLayout, which
			// updateInvoiceCodeState may then show again.
			if (activity.inResultMode) {
				activity.resetForm();
			}
			activity.updateInvoiceCodeState();
		}
	}
}
