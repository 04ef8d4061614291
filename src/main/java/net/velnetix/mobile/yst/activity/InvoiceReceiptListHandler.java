/*
 * Handler for the receipt list screen. Its handleMessage ignores every message, so only Runnables
 * posted to it do any work.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class InvoiceReceiptListHandler extends Handler {
		final InvoiceReceiptListActivity activity;

		InvoiceReceiptListHandler(
				InvoiceReceiptListActivity invoiceReceiptListActivity) {
			activity = invoiceReceiptListActivity;
		}

		@Override
		public void handleMessage(Message msg) {
		}
	}
