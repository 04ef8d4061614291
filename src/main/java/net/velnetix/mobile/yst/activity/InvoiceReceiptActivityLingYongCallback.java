/*
 * Loads the invoice items for the invoice receipt screen. A non-empty result replaces invoiceItems
 * and is handed to the adapter. A missing or empty result shows the no-invoice-information message
 * instead. An error shows a toast and cancels the dialog.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FPLingYongZLBean;
import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptActivityLingYongCallback implements ResponseListener<FPLingYongZLBean>{
		InvoiceReceiptActivityLingYongCallback(
                InvoiceReceiptActivity invoiceReceiptActivity) {
			activity = invoiceReceiptActivity;
		}

		final InvoiceReceiptActivity activity;
		

		@Override
		public void onError(VolleyError error) {
			MessageToast.showToast(activity.getApplication(), "请求错误,请重新请求!");
			if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}

		@Override
		public void onResponse(FPLingYongZLBean fpllzlList) {
			// Unlike onError, there is no null or isShowing check here, so loadingDialog must
			// exist by the time a response arrives.
			activity.loadingDialog.cancel();
			if(fpllzlList!=null && fpllzlList.getData()!=null && 
					fpllzlList.getData().getResult()!=null 
					&& fpllzlList.getData().getResult().size()>0){
				// The list is cleared before addAll, so a repeated query replaces the items
				// instead of duplicating them.
				activity.invoiceItems.clear();
				activity.invoiceItems.addAll(fpllzlList.getData().getResult());
				activity.invoiceAdapter.setItems(activity.invoiceItems);
				activity.invoiceAdapter.notifyDataSetChanged();
			}else{
				MessageToast.showToast(activity.getApplication(), activity.resources.getString(R.string.yst_no_invoice_information));
			}
		}
		
	}
