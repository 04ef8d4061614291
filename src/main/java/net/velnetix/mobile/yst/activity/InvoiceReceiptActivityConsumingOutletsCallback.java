package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.a.a.z;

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
		public void onError(z error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			activity.refreshListView.l();
			Toast.makeText(activity.getApplication(), "请求错误,请重新请求!", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(ConsumingOutletsBeanList consumingOutletsList) {
			// minPage records the page just loaded, and only on success, so a failed pull leaves
			// it unchanged.
			activity.minPage = activity.currentPage;
			// Page 1 replaces outletItems; later pages append to them.
			if (activity.currentPage == 1) {
				activity.outletItems.clear();
			}

			if (consumingOutletsList != null
					&& consumingOutletsList.getData() != null
					&& consumingOutletsList.getData().size() > 0) {

				// Null or empty data leaves the current items untouched.
				activity.outletItems.addAll(consumingOutletsList.getData());
			}
			activity.refreshListView.l();
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
