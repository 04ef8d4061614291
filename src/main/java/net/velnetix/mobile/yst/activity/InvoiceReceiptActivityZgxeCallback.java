/*
 * Sets the invoice adapter's quota limit from the LJGPJE value of the first result, then cancels
 * the loading dialog. An error only cancels it.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.FPLingYongZGXE;
import net.velnetix.mobile.yst.net.ResponseListener;

class InvoiceReceiptActivityZgxeCallback implements ResponseListener<FPLingYongZGXE>{
		final InvoiceReceiptActivity activity;
		InvoiceReceiptActivityZgxeCallback(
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
		public void onResponse(FPLingYongZGXE zgxe) {
			if(zgxe!=null && zgxe.getData()!=null && zgxe.getData().getResult()!=null){
				ArrayList<FPLingYongZGXE.Result> result = zgxe.getData().getResult();
				if(result.size()>0 && result.get(0).getLJGPJE()!=null){
					// An empty LJGPJE becomes "0", and "5000" sets a limit of 5000. A null value
					// skips the update, so the adapter keeps its previous limit.
					String v = result.get(0).getLJGPJE().equals("")?"0":result.get(0).getLJGPJE();
					activity.invoiceAdapter.setQuotaLimit(Integer.parseInt(v));
				}
			}
			if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}
		
	}
