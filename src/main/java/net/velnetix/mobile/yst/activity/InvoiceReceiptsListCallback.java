package net.velnetix.mobile.yst.activity;

import com.a.a.z;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptsListCallback implements
		ResponseListener<FPLingYongZLBean> {
	final InvoiceReceiptsActivity activity;

	InvoiceReceiptsListCallback(InvoiceReceiptsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(z error) {
		MessageToast.showToast(activity.getApplication(),
				"请求错误,请重新请求!");
		if (activity.progressDialog != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(FPLingYongZLBean arg0) {
		activity.progressDialog.cancel();
		if (arg0 != null && arg0.getData() != null
				&& arg0.getData().getResult() != null
				&& arg0.getData().getResult().size() > 0) {
			activity.invoiceList.clear();
			activity.invoiceList.addAll(arg0.getData().getResult());
			activity.invoiceAdapter.setList(activity.invoiceList);
			activity.invoiceAdapter.notifyDataSetChanged();
		} else {
			MessageToast.showToast(activity.getApplication(),
					activity.context.getString(R.string.yst_no_invoice_information));
		}
	}
}
