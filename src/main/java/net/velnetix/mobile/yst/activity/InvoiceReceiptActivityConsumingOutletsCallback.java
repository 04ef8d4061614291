/*
 * Applies a page of consuming outlets to the invoice receipt screen. A response stores currentPage
 * as minPage, clears outletItems when page 1 was requested and appends any new items. Both paths
 * end the pull-to-refresh and cancel the loading dialog, and an error also shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptActivityConsumingOutletsCallback implements
			ResponseListener<ConsumingOutletsBeanList> {
		InvoiceReceiptActivityConsumingOutletsCallback(
				InvoiceReceiptActivity invoiceReceiptActivity) {
			activity = invoiceReceiptActivity;
		}

		final InvoiceReceiptActivity activity;

		@Override
		public void onError(VolleyError error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			activity.refreshListView.onRefreshComplete();
			Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(ConsumingOutletsBeanList consumingOutletsList) {
			// minPage only advances when a response arrives, so after an error it still names the
			// last page that loaded.
			activity.minPage = activity.currentPage;
			if (activity.currentPage == 1) {
				activity.outletItems.clear();
			}

			if (consumingOutletsList != null
					&& consumingOutletsList.getData() != null
					&& consumingOutletsList.getData().size() > 0) {

				activity.outletItems.addAll(consumingOutletsList.getData());
			}
			activity.refreshListView.onRefreshComplete();
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
