/*
 * Receives the invoice types for the receipt form. The whole response, even a null one, is stored
 * in invoiceTypeBean. A non-empty result opens the selection popup with 2. A code-0 response with
 * no results shows the no-invoice-information message. The dialog is cancelled on both paths, and
 * an error also shows a toast.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptLingYongCallback implements
			ResponseListener<FPLingYongZLBean> {
		InvoiceReceiptLingYongCallback(
				InvoiceReceipt_Activity invoiceReceipt_Activity) {
			activity = invoiceReceipt_Activity;
		}

		final InvoiceReceipt_Activity activity;

		@Override
		public void onError(VolleyError error) {
			MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}

		@Override
		public void onResponse(FPLingYongZLBean invoiceTypeBean) {
			// Only code 0 with a data object and a null or empty result counts as having no
			// information. Any other code, or null data, shows nothing.
			if (invoiceTypeBean != null && invoiceTypeBean.getCode() == 0
					&& invoiceTypeBean.getData() != null
					&& (invoiceTypeBean.getData().getResult() == null || invoiceTypeBean
							.getData().getResult().size() == 0)) {
				MessageToast.showToast(activity.getApplication(),activity.resources.getString(R.string.yst_no_invoice_information));
			}
			// Assigned before showProjectPopup runs, so the field already holds this response when
			// the popup opens.
			activity.invoiceTypeBean = invoiceTypeBean;
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			if (invoiceTypeBean != null && invoiceTypeBean.getData() != null
					&& invoiceTypeBean.getData().getResult() != null
					&& invoiceTypeBean.getData().getResult().size() > 0) {
				activity.showProjectPopup("请选择发票种类", 2);
			}

		}

	}
