/*
 * Message handler bound to an InvoicePhotoActivity that passes each message to the base Handler
 * and acts on no message value itself.
 */
package net.velnetix.mobile.yst.invoice;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * @ClassName: InvoicePhotoHandler
 * @Description: 拍照Handler
 */
class InvoicePhotoHandler extends Handler {

	final InvoicePhotoActivity activity;

	InvoicePhotoHandler(InvoicePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		}
	}

}
