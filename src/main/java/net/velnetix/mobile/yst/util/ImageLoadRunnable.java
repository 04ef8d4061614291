/*
 * Worker loop for AsynImageLoader. While running is true, it drains the shared queue oldest first,
 * fetches each bitmap, caches it and posts the request to the loader's handler. It then waits on
 * its own monitor until load() notifies.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;
import android.os.Message;

import java.lang.ref.SoftReference;

class ImageLoadRunnable implements Runnable {
	final AsynImageLoader loader;

	ImageLoadRunnable(AsynImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		while (loader.running) {
			while (loader.requestQueue.size() > 0) {
				ImageRequest imageRef = loader.requestQueue.remove(0);
				imageRef.bitmap = BitmapFetcher.fetch(imageRef.url);
				// The entry is cached before the callback is posted, so a load() arriving after
				// this line finds it.
				loader.imageCache.put(imageRef.url, new SoftReference<Bitmap>(imageRef.bitmap));
				if (loader.handler != null) {
					Message message = loader.handler.obtainMessage();
					message.obj = imageRef;
					loader.handler.sendMessage(message);
				}
			}
			synchronized (this) {
				try {
					// Checked under the lock load() notifies with, so a request queued after the
					// drain above is not missed.
					if (loader.requestQueue.isEmpty()) {
						wait();
					}
				} catch (InterruptedException e) {
					// Interruption is only logged; the outer loop checks running again and
					// continues.
					e.printStackTrace();
				}
			}
		}
	}
}
