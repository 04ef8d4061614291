package net.velnetix.mobile.yst.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.a.a.z;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptsTaxpayerCallback implements
		ResponseListener<TaxpayersHandlingBean> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsTaxpayerCallback(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(z error) {
		if (activity.progressDialog != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(TaxpayersHandlingBean arg0) {
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getNsrxx() != null
				&& arg0.getData().getNsrxx().size() > 0
				&& arg0.getData().getNsrxx().get(0)!=null) {
			activity.taxpayerNameText.setText(arg0.getData().getNsrxx().get(0).getNSRMC());
			activity.receiverNameText.setText(arg0.getData().getNsrxx().get(0).getNSRMC());
		}
		
		String DATE = new SimpleDateFormat("yyyy-MM-dd")
		.format(new Date());
		activity.dateText.setText(DATE);
		if (activity.progressDialog != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}
		}
	}
}
