/*
 * Loads bitmaps off the UI thread and caches them by URL behind soft references. load answers from
 * the cache when it can; otherwise it queues an ImageRequest and wakes the single
 * ImageLoadRunnable worker. That worker fetches, caches and posts each request to
 * ImageLoadHandler, which runs the callback. display tags the ImageView with the URL so stale
 * results can be told apart.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsynImageLoader {

	/**
	 * 使用软引用保存 Bitmap，当内存紧张时能够被回收掉
	 */
	Map<String, SoftReference<Bitmap>> imageCache;
	List<ImageRequest> requestQueue;
	boolean running = false;

	/**
	 * Handler() binds to the constructing thread's Looper, so build the loader on a Looper thread
	 * for callbacks to arrive there.
	 */
	Handler handler = new ImageLoadHandler(this);

	private Runnable loadTask = new ImageLoadRunnable(this);

	public AsynImageLoader() {
		imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
		requestQueue = Collections.synchronizedList(new ArrayList<ImageRequest>());
		running = true;
		new Thread(loadTask).start();
	}

	private ImageCallback getImageCallback(final ImageView imageView, final int placeholderRes) {
		return new ImageViewCallback(this, imageView, placeholderRes);
	}

	public Bitmap load(final String imageUrl, final ImageCallback callback) {
		if (imageCache.containsKey(imageUrl)) {
			// 从内存缓存中获取图片
			Bitmap bitmap = imageCache.get(imageUrl).get();
			if (null != bitmap) {
				return bitmap;
			} else {
				// 图片已被回收，移除失效的缓存项
				imageCache.remove(imageUrl);
			}
		}
		if (!imageCache.containsKey(imageUrl)) {
			// 缓存中没有，此时就得去下载了
			ImageRequest imageRequest = new ImageRequest(this);
			imageRequest.url = imageUrl;
			imageRequest.callback = callback;
			// ImageRequest equality is by URL only, so a later load of a URL that is still queued
			// is dropped, callback included.
			if (!requestQueue.contains(imageRequest)) {
				requestQueue.add(imageRequest);
				// This is the same monitor ImageLoadRunnable waits on, since that runnable is
				// loadTask.
				synchronized (loadTask) {
					loadTask.notify();
				}
			}
		}
		return null;
	}

	public void display(final ImageView imageView, final String imageUrl, final int placeholderRes) {
		imageView.setTag(imageUrl);
		Bitmap bitmap = load(imageUrl, getImageCallback(imageView, placeholderRes));
		if (null == bitmap) {
			imageView.setImageResource(placeholderRes);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}
}
