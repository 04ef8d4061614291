/*
 * Receives the recognition reply on the main thread, returns the invoice code and number to the
 * caller, deletes the photo and closes the photo screen.
 */
package net.velnetix.mobile.yst.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import net.velnetix.mobile.yst.bean.InvoiceQueryBean;

/**
 * 
 * @ClassName: InvoiceQueryHandler
 * @Description: 专用发票拍照查询Handler
 */
class InvoiceQueryHandler extends Handler {

	final InvoicePhotoActivity activity;

	InvoiceQueryHandler(InvoicePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		// A message with what other than 1 is ignored.
		String result = (String) msg.obj;

		switch (what) {

		case 1:
			Gson gson = new Gson();
			InvoiceQueryBean invoiceQuery = null;
			// A null reply string makes Gson return null here, and that case gives two empty
			// strings.
			invoiceQuery = gson.fromJson(result, InvoiceQueryBean.class);

			String fpdm = "", fphm = "";
			// Only the first data entry is used; with no entries, empty code and number are sent
			// back, and TaxInvoiceActivity writes them into its fields as is.
			if (invoiceQuery != null && invoiceQuery.getData() != null && invoiceQuery.getData().size() > 0) {
				fpdm = invoiceQuery.getData().get(0).getFPDM();
				fphm = invoiceQuery.getData().get(0).getFPHM();
			}

			Intent intent = new Intent();
			intent.putExtra("fpdm", fpdm);// 发票代码
			intent.putExtra("fphm", fphm);// 发票号码
			intent.putExtra("ACCESSID", "api_key");// 访问秘钥
			intent.putExtra("DEV_TOKEN", "chanelid");// 设备标识
			activity.setResult(Activity.RESULT_OK, intent);
			activity.deleteImageFile(activity.imagePath);
			activity.finish();
			break;

		}
	}

}
