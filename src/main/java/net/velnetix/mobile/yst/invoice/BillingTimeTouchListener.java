/*
 * Opens the activity's date picker whenever a press begins on the billing-time field.
 */
package net.velnetix.mobile.yst.invoice;

import android.view.MotionEvent;
import android.view.View;

class BillingTimeTouchListener implements View.OnTouchListener {

	final TaxInvoiceActivity activity;

	BillingTimeTouchListener(TaxInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.showDatePicker();
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the field still handles the touch
		// itself.
		return false;
	}
}
