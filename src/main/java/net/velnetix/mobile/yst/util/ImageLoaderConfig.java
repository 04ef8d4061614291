package net.velnetix.mobile.yst.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.g_2;

import net.velnetix.mobile.yst.net.RequestManager;

public class ImageLoaderConfig {
	public static void init(Context ctx) {
		com.nostra13.universalimageloader.core.h config = new com.nostra13.universalimageloader.core.j(ctx)
				.b(3)
				.a(new com.nostra13.universalimageloader.a.b.a.b(RequestManager.MEMORY_CACHE_SIZE))
				.c(RequestManager.MEMORY_CACHE_SIZE)
				.a()
				.a(5)
				.a(new com.nostra13.universalimageloader.a.a.b.c())
				.d(100 * 1024 * 1024)
				.a(com.nostra13.universalimageloader.core.a.h.LIFO)
				.b();
		g_2.a().a(config);
	}
}
