/*
 * Applies one page of invoice receipts to the list screen. A response sets pageIndex to
 * currentPage, clears receipts for page 1, appends any new items and hides the empty view. When
 * nothing arrives and no rows are held, the empty view is shown. Both paths end the
 * pull-to-refresh and cancel the loading dialog, and an error adds a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.InvoiceRecepitBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptListCallback implements
			ResponseListener<InvoiceRecepitBeanList> {
		final InvoiceReceiptListActivity activity;

		InvoiceReceiptListCallback(
				InvoiceReceiptListActivity invoiceReceiptListActivity) {
			activity = invoiceReceiptListActivity;
		}

		@Override
		public void onError(VolleyError error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			activity.ptrListView.onRefreshComplete();
			Toast.makeText(activity.getApplication(), "请求错误,请重新请求!",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(InvoiceRecepitBeanList invoiceRecepitList) {
			// pageIndex only advances on a response, so after an error a pull from the end asks
			// for the same page again.
			activity.pageIndex = activity.currentPage;
			if (activity.currentPage == 1) {
				activity.receipts.clear();
			}

			if (invoiceRecepitList != null
					&& invoiceRecepitList.getData() != null
					&& invoiceRecepitList.getData().size() > 0) {
				activity.receipts.addAll(invoiceRecepitList.getData());
				activity.adapter.setBeans(activity.receipts);
				activity.hideEmptyView();
			} else {
				// A later page that returns nothing keeps the existing rows. The empty view
				// appears only when no rows are held at all.
				if (activity.receipts.size() < 1) {
					activity.showEmptyView();
				}
			}
			activity.adapter.notifyDataSetChanged();
			activity.ptrListView.onRefreshComplete();
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
