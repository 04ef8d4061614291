/*
 * Turns a picked date into a yyyy-MM-dd string, stores it as the activity's invoiceDate and shows
 * it in the billing-time field.
 */
package net.velnetix.mobile.yst.invoice;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class DatePickCallback implements DatePickerCallback {
	final TaxInvoiceActivity activity;

	DatePickCallback(TaxInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		// One is added to month, so 2 gives "03" and 11 gives "12"; days below 10 also get a
		// leading zero.
		String formattedMonth = (month + 1 < 10) ? "0" + (month + 1) + "" : (month + 1) + "";
		String formattedDay = day < 10 ? "0" + day : new StringBuilder(String.valueOf(day)).toString();
		activity.invoiceDate = year + "-" + formattedMonth + "-" + formattedDay;
		activity.billingTimeEdit.setText(activity.invoiceDate);
	}
}
