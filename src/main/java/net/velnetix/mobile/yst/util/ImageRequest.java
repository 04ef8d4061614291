/*
 * Holds one queued URL and its callback, plus the bitmap once the worker fills it in. Equality
 * compares URL only, which is what lets requestQueue.contains skip duplicates.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;

class ImageRequest {
	final AsynImageLoader loader;

	ImageRequest(AsynImageLoader loader) {
		this.loader = loader;
	}

	String url;
	Bitmap bitmap;
	ImageCallback callback;

	@Override
	public boolean equals(Object o) {
		ImageRequest obj = (ImageRequest) o;
		return obj.url.equals(url);
	}
}
