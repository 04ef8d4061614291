/*
 * Completes the invoice receipt form after a submit. A non-null response shows its text, returns
 * RESULT_OK and finishes the activity. The loading dialog is cancelled on every path.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.InvoiceReceiptSaveBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptSaveCallback implements
			ResponseListener<InvoiceReceiptSaveBean> {
		final InvoiceReceipt_Activity activity;

		InvoiceReceiptSaveCallback(
				InvoiceReceipt_Activity invoiceReceipt_Activity) {
			activity = invoiceReceipt_Activity;
		}

		/**
		 * Errors close the dialog and show a failure message.
		 */
		@Override
		public void onError(VolleyError error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
			MessageToast.showToast(activity, "提交失败,请检查网络后重试!");
		}

		@Override
		public void onResponse(InvoiceReceiptSaveBean bean) {
			// A null response neither finishes the screen nor shows a message. Only the dialog
			// closes.
			if (bean != null) {
				MessageToast.showToast(activity, bean.getText());
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}

			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

		}

	}
