/*
 * In-memory image cache for Volley's ImageLoader, keyed by URL, which evicts least recently used
 * bitmaps once the summed sizes reach maxSize.
 */
package net.velnetix.mobile.yst.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import net.velnetix.mobile.yst.util.ImageUtils;

/**
 * 图片缓存
 * 
 */
public class BitmapLruCache extends LruCache implements ImageLoader.ImageCache{

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	protected int getSize(String key, Bitmap bitmap) {
		return ImageUtils.getBitmapSize(bitmap);
	}
	
	@Override
    protected int sizeOf(Object key, Object bitmap) {
        return getSize((String) key, (Bitmap) bitmap);
    }

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}


}
