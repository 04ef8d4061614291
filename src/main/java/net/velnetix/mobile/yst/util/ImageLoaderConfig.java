/*
 * Initialises the global Universal Image Loader singleton. It uses an LRU memory cache sized by
 * RequestManager.MEMORY_CACHE_SIZE, keeping one size per image, and five threads at priority 3.
 * Disk files get MD5 names, with a cap of 104,857,600 bytes (100 MB). Tasks run last in, first
 * out, so the newest request loads first.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.velnetix.mobile.yst.net.RequestManager;

public class ImageLoaderConfig {
	public static void init(Context ctx) {
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(ctx)
				.threadPriority(3)
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(RequestManager.MEMORY_CACHE_SIZE))
				.memoryCacheSize(RequestManager.MEMORY_CACHE_SIZE)
				.denyCacheImageMultipleSizesInMemory()
				.threadPoolSize(5)
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.diskCacheSize(100 * 1024 * 1024)
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.build();
		// ImageLoader refuses display calls before init, so this must run before any image is
		// shown.
		ImageLoader.getInstance().init(config);
	}
}
