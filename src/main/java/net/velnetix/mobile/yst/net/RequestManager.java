/*
 * Holds the app-wide Volley queue with a 100 MiB disk cache and an ImageLoader backed by an
 * in-memory bitmap cache. init must run before add, because add uses the queue that init creates.
 */
package net.velnetix.mobile.yst.net;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.util.FileUtils;

/**
 * 请求队列管理类
 * 
 */
public class RequestManager {

	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;
	/**
	 * A third of the app's memory class in bytes; for a memory class of 96, 1024 * 1024 * 96 / 3 =
	 * 33554432 bytes.
	 */
	public static final int MEMORY_CACHE_SIZE = 1024*1024*((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()/3;
	/**
	 * Static fields are set on first use of the class, so App.getInstance() must already return
	 * the running application.
	 */
	private static DiskBasedCache diskCache = new DiskBasedCache(FileUtils.getCacheDir(App.getInstance()), 100 * 1024 * 1024);


	// 请求初始化
	public static void init() {
		// The queue delivers results on the main thread.
		requestQueue = new RequestQueue(diskCache, new BasicNetwork(new HurlStack()));
		imageLoader = new ImageLoader(requestQueue,
				new BitmapLruCache(MEMORY_CACHE_SIZE));
		requestQueue.start();
	}

	// 请求队列添加请求
	public static void add(Request<?> request, Object tag) {
		// A null tag leaves the request untagged; a tagged request can be cancelled later with
		// that tag.
		if (tag != null) {
			request.setTag(tag);
		}
		requestQueue.add(request);
	}

}
