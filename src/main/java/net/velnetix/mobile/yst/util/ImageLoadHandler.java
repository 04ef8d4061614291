/*
 * Runs on its creator thread's Looper and passes each ImageRequest that ImageLoadRunnable posts in
 * msg.obj to that request's callback, along with its URL and bitmap.
 */
package net.velnetix.mobile.yst.util;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
	final AsynImageLoader loader;

	ImageLoadHandler(AsynImageLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		ImageRequest request = (ImageRequest) msg.obj;
		request.callback.onImageLoaded(request.url, request.bitmap);
	}
}
