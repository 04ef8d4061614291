/*
 * Reads an amount from the first JCDE result and passes it to the invoice adapter as its total
 * amount, then cancels the loading dialog. An error only cancels the dialog.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.FPLingYongJCDE;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptActivityJcdeCallback implements ResponseListener<FPLingYongJCDE>{
		final InvoiceReceiptActivity activity;
		InvoiceReceiptActivityJcdeCallback(
                InvoiceReceiptActivity invoiceReceiptActivity) {
			activity = invoiceReceiptActivity;
		}

		@Override
		public void onError(VolleyError error) {
			if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}

		@Override
		public void onResponse(FPLingYongJCDE jcde) {
			if(jcde!=null && jcde.getData()!=null && jcde.getData().getResult()!=null 
					&& jcde.getData().getResult().size()>0){
				ArrayList<net.velnetix.mobile.yst.bean.FPLingYongJCDE.Result> result = jcde.getData().getResult();
				// A null or empty PZZL_ZJE becomes "0", giving a total of 0; "300" gives a total
				// of 300.
				String cdzz = result.get(0).getPZZL_ZJE()!=null && !result.get(0).getPZZL_ZJE().equals("")?result.get(0).getPZZL_ZJE():"0";
				// Precondition: the value is a whole number, since Integer.parseInt accepts no
				// fraction.
				activity.invoiceAdapter.setTotalAmount(Integer.parseInt(cdzz));
			}
			if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}
		
	}
