/*
 * Receives a finished load with its URL and bitmap, on the loader handler's thread.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;

public interface ImageCallback {
	public void onImageLoaded(String imageUrl, Bitmap bitmap);
}
