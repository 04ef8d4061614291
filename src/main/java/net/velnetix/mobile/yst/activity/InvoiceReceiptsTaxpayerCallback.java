/*
 * Loads taxpayer details for the invoice receipts screen. When the first nsrxx entry exists, its
 * NSRSBH and NSRMC fill headerTxt1 and headerTxt6. The apply-date field is then set to today
 * whether or not details arrived, and the loading dialog is closed. On error, only the dialog is
 * closed.
 */
package net.velnetix.mobile.yst.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptsTaxpayerCallback implements
		ResponseListener<TaxpayersHandlingBean> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsTaxpayerCallback(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(TaxpayersHandlingBean arg0) {
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getNsrxx() != null
				&& arg0.getData().getNsrxx().size() > 0
				&& arg0.getData().getNsrxx().get(0)!=null) {
			activity.headerTxt1.setText(arg0.getData().getNsrxx().get(0).getNSRSBH());
			activity.headerTxt6.setText(arg0.getData().getNsrxx().get(0).getNSRMC());
		}
		
		// The date is formatted as yyyy-MM-dd using the device's default locale and time zone,
		// overwriting any date already shown.
		String DATE = new SimpleDateFormat("yyyy-MM-dd")
		.format(new Date());
		activity.applyDateView.setText(DATE);
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		}
	}
}
