/*
 * Fills the receipt details screen. The staff, member, phone and sale point views take GPRSFZH,
 * GPRMC, GPRDH and FSD_MC from the first record, and the whole list replaces receipts in the
 * adapter. The loading dialog is cancelled first. An empty response shows the
 * no-invoice-information message, and an error shows a request-error toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.InvoiceRecipientDetailsBeanList;
import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptDetailsCallback implements
			ResponseListener<InvoiceRecipientDetailsBeanList> {
		final InvoiceReceiptDetailsActivity activity;

		InvoiceReceiptDetailsCallback(
				InvoiceReceiptDetailsActivity invoiceReceiptDetailsActivity) {
			activity = invoiceReceiptDetailsActivity;
		}

		@Override
		public void onError(VolleyError error) {
			MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}

		@Override
		public void onResponse(InvoiceRecipientDetailsBeanList fphqxxList) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
			if (fphqxxList != null && fphqxxList.getData() != null
					&& fphqxxList.getData().size() > 0) {
				// The header views take their values from element 0 only, while the list below
				// shows every element.
				activity.staffNameView
						.setText(fphqxxList.getData().get(0).getGPRSFZH());
				activity.memberNameView
						.setText(fphqxxList.getData().get(0).getGPRMC());
				activity.memberPhoneView
						.setText(fphqxxList.getData().get(0).getGPRDH());
				activity.salePointView.setText(fphqxxList.getData().get(0)
						.getFSD_MC());
				// The list is cleared before addAll, so a reload replaces the previous receipts
				// instead of appending to them.
				activity.receipts.clear();
				activity.receipts.addAll(fphqxxList.getData());
				activity.adapter.setItems(activity.receipts);
				activity.adapter.notifyDataSetChanged();
			} else {
				MessageToast.showToast(activity.getApplication(),
						activity.resources.getString(R.string.yst_no_invoice_information));
			}
		}
	}
