package net.velnetix.mobile.yst.net;

import android.app.ActivityManager;
import android.content.Context;

import com.a.a.a.i;
import com.a.a.a.k;
import com.a.a.p;
import com.a.a.s;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.util.FileUtils;

/**
 * 请求队列管理类
 * 
 */
public class RequestManager {

	private static s requestQueue;
	private static k imageLoader;
	/**
	 * A third of the app's memory class, in bytes: a 96 MB class gives 1024*1024*96/3 = 33554432.
	 */
	public static final int MEMORY_CACHE_SIZE = 1024*1024*((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()/3;
	/**
	 * 100 MB on disk in the app cache dir.
	 */
	private static com.a.a.a.d diskCache = new com.a.a.a.d(FileUtils.getCacheDir(App.getInstance()), 100 * 1024 * 1024);


	// 请求初始化
	public static void init() {
		requestQueue = new s(diskCache, new com.a.a.a.a_2(new i()));
		imageLoader = new k(requestQueue,
				new BitmapLruCache(MEMORY_CACHE_SIZE));
		requestQueue.a();
	}

	// 请求队列添加请求
	public static void add(p<?> request, Object tag) {
		// A null tag leaves the request untagged.
		if (tag != null) {
			request.a(tag);
		}
		requestQueue.a(request);
	}

}
