/*
 * Formats the date picked for the invoice receipt screen as a zero-padded year-month-day string.
 * It stores that string in the activity's hintText and shows it in dateText.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class InvoiceReceiptDateListener implements
		DatePickerCallback {
	final InvoiceReceipt_Activity activity;

	InvoiceReceiptDateListener(InvoiceReceipt_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int startYear, int startMonthOfYear,
			int startDayOfMonth) {
		// The month argument is treated as zero-based and has one added before padding, so year
		// 2020, month 2, day 5 gives "2020-03-05".
		String mm = startMonthOfYear + 1 < 10 ? "0"
				+ (startMonthOfYear + 1) : "" + (startMonthOfYear + 1);
		String dd = startDayOfMonth < 10 ? "0" + startDayOfMonth
				: "" + startDayOfMonth;
		activity.hintText = startYear + "-"
				+ mm + "-"
				+ dd;
		activity.dateText.setText(activity.hintText);
	}
}
