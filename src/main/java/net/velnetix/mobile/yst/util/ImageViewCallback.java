/*
 * Sets the loaded bitmap only if the view's tag, set by AsynImageLoader.display, still equals the
 * URL. A view rebound from URL a to URL b therefore gets the placeholder when a's result arrives.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewCallback implements ImageCallback {
	final AsynImageLoader loader;
	private final ImageView imageView;
	private final int placeholderRes;

	ImageViewCallback(AsynImageLoader loader, ImageView imageView, int placeholderRes) {
		this.loader = loader;
		this.imageView = imageView;
		this.placeholderRes = placeholderRes;
	}

	@Override
	public void onImageLoaded(String imageUrl, Bitmap bitmap) {
		if (imageUrl.equals(imageView.getTag().toString())) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(placeholderRes);
		}
	}
}
