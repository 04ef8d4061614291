/*
 * Turns a picked date into yyyy-MM-dd text, stores it in messageText and shows it in dateView.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.DatePickerCallback;

class InvoiceReceiptDateSetListener implements DatePickerCallback {
		final InvoiceReceiptActivity activity;

		InvoiceReceiptDateSetListener(
				InvoiceReceiptActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
			String month = "";
			String day = "";
			// monthOfYear is zero-based, so monthOfYear 2 with dayOfMonth 5 gives month "03" and
			// day "05".
			if ((monthOfYear + 1) < 10) {
                month = "0" + (monthOfYear + 1);
            } else {
                month = (monthOfYear + 1) + "";
            }
			if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
			activity.messageText = year + "-" + month + "-" + day;
			activity.dateView.setText(activity.messageText);
		}
	}
