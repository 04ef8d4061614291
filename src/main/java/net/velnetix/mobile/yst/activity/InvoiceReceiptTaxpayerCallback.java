/*
 * Fills the taxpayer part of the receipt form from the first record: NSRSBH goes to taxCodeText
 * and NSRMC to buyerLabelText. On every response, even an empty one, dateText is set to today and
 * the loading dialog is cancelled. An error only cancels the dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptTaxpayerCallback implements
			ResponseListener<TaxpayersHandlingBean> {
		final InvoiceReceipt_Activity activity;

		InvoiceReceiptTaxpayerCallback(
				InvoiceReceipt_Activity invoiceReceipt_Activity) {
			activity = invoiceReceipt_Activity;
		}

		@Override
		public void onError(VolleyError error) {
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

		}

		@Override
		public void onResponse(TaxpayersHandlingBean taxpayersHandlingBean) {
			// A null at any level, or an empty list, skips the copy, and both fields keep their
			// current text.
			if (taxpayersHandlingBean != null
					&& taxpayersHandlingBean.getData() != null
					&& taxpayersHandlingBean.getData().getNsrxx() != null
					&& taxpayersHandlingBean.getData().getNsrxx().size() > 0
					&& taxpayersHandlingBean.getData().getNsrxx().get(0) != null) {
				activity.taxCodeText.setText(taxpayersHandlingBean.getData()
						.getNsrxx().get(0).getNSRSBH());
				activity.buyerLabelText.setText(taxpayersHandlingBean.getData()
						.getNsrxx().get(0).getNSRMC());
			}

			// Formats the current time as yyyy-MM-dd in the device's default time zone, the same
			// shape as a date from the picker.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String date = formatter.format(new Date());
			activity.dateText.setText(date);

			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

		}
	}
