/*
 * Turns a pull gesture on the receipt list into a page number. A pull from the start resets
 * currentPage to 1, and a pull from the end asks for pageIndex + 1, e.g. 4 after page 3 loaded.
 * Other modes leave currentPage unchanged. loadReceipts then runs 500 ms later on the activity
 * handler.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.ListView;

import com.dance.ptrlib.PullToRefreshBase;

class InvoiceReceiptListRefreshListener implements
			com.dance.ptrlib.OnRefreshListener<ListView> {
		final InvoiceReceiptListActivity activity;

		InvoiceReceiptListRefreshListener(
				InvoiceReceiptListActivity invoiceReceiptListActivity) {
			activity = invoiceReceiptListActivity;
		}

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			final com.dance.ptrlib.RefreshMode mode = activity.ptrListView.getCurrentMode();
			if (com.dance.ptrlib.RefreshMode.PULL_FROM_START == mode) {
				activity.currentPage = 1;
			} else if (com.dance.ptrlib.RefreshMode.PULL_FROM_END == mode) {
				activity.currentPage = activity.pageIndex + 1;
			}

			activity.handler.postDelayed(
					new InvoiceReceiptListRefreshTask(this), 500);
		}
	}
