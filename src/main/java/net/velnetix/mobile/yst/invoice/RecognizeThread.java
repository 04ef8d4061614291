/*
 * Saves the activity's rotatedPhoto to imagePath off the main thread, then signals the activity's
 * mHandler with what set to 4.
 */
package net.velnetix.mobile.yst.invoice;

import java.io.IOException;

/**
 * 
 * @ClassName: RecognizeThread
 * @Description: 识别线程
 */
class RecognizeThread extends Thread {

	final InvoicePhotoActivity activity;

	RecognizeThread(InvoicePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			activity.saveBitmap(activity.rotatedPhoto, activity.imagePath);
			// The message is sent only after the save returns, so a failed save sends nothing.
			activity.mHandler.sendEmptyMessage(4);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
