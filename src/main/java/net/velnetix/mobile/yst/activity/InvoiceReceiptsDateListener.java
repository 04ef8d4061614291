/*
 * Formats the date picked on the invoice receipts screen as a zero-padded year-month-day string.
 * It stores that string in defaultText and shows it in applyDateView.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class InvoiceReceiptsDateListener implements DatePickerCallback {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsDateListener(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int startYear, int startMonthOfYear, int startDayOfMonth) {
		// The month is taken as zero-based, so month 11, day 9 of 2021 becomes "2021-12-09".
		String mm = startMonthOfYear + 1 < 10 ? "0" + (startMonthOfYear + 1) : ""
				+ (startMonthOfYear + 1);
		String dd = startDayOfMonth < 10 ? "0" + startDayOfMonth :  ""+startDayOfMonth ;
		activity.defaultText = startYear + "-"
				+  mm + "-"
				+  dd;
		activity.applyDateView.setText(activity.defaultText);
	}
}
