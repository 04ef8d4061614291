/*
 * Closes the invoice receipt screen once a save request returns. A non-null response shows its
 * text, sets RESULT_OK and finishes the activity. The loading dialog is cancelled on both paths,
 * and an error shows a save-failure toast.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.InvoiceReceiptSaveBean;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.widget.MessageToast;

class InvoiceReceiptActivitySaveCallback implements ResponseListener<InvoiceReceiptSaveBean>{
		final InvoiceReceiptActivity activity;
		
		InvoiceReceiptActivitySaveCallback(
                InvoiceReceiptActivity invoiceReceiptActivity) {
			activity = invoiceReceiptActivity;
		}

		@Override
		public void onError(VolleyError error) {
			if(activity.loadingDialog!=null){
				activity.loadingDialog.cancel();
			}
			Toast.makeText(activity, "数据保存失败!", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onResponse(InvoiceReceiptSaveBean bean) {
			if(bean!=null){
				MessageToast.showToast(activity, bean.getText());
				// RESULT_OK tells the activity that started this one that the save went through.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
				
			if(activity.loadingDialog!=null && activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}
		
	}
