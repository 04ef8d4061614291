/*
 * Runnable posted by the receipt list refresh listener. Running it calls loadReceipts on that
 * listener's activity, which uses the currentPage already set.
 */
package net.velnetix.mobile.yst.activity;

class InvoiceReceiptListRefreshTask implements Runnable {
		final InvoiceReceiptListRefreshListener activity;

		InvoiceReceiptListRefreshTask(
				InvoiceReceiptListRefreshListener invoiceReceiptListRefreshListener) {
			activity = invoiceReceiptListRefreshListener;
		}

		public void run() {
			activity.activity.loadReceipts();
		}
	}
