/*
 * Resets the form when the invoice number field loses focus while result mode is on; gaining focus
 * does nothing.
 */
package net.velnetix.mobile.yst.invoice;

import android.view.View;

class ResultResetFocusListener implements View.OnFocusChangeListener {

	final TaxInvoiceActivity activity;

	ResultResetFocusListener(TaxInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (activity.inResultMode) {
				activity.resetForm();
			}
		}
	}
}
