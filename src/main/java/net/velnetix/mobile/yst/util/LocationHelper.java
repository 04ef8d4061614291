/*
 * Starts a Baidu LocationClient that requests GPS-enabled fixes in bd09ll coordinates every 5
 * seconds, and passes the results to a Handler through LocationCallback. start builds a new client
 * and result array on each call. The callback stops the client once it has delivered a fix, and
 * stop ends it early and drops the reference.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.location.LocationListener;
import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
	private Context context;
	LocationClient locationClient = null;
	Handler handler = null;
	double latitude = 0.0;
	double longitude = 0.0;
	private double[] location = new double[2];

	public LocationHelper(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 启动地位
	 */
	public void start() {
		double[] result = new double[2];
		locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");
		option.setAddrType("all");// 支持百度采集的全部类型
		option.setProdName("locSDKDemo2");
		option.setScanSpan(5000);// 5秒定位一次
		option.setPriority(1);
		// 设置定位优先级
		option.setPoiExtraInfo(true);// 检索周边POI
		locationClient.setLocOption(option);
		locationClient.start();
		// The callback gets this helper so it can reach handler and locationClient, and the result
		// array it will fill.
		locationClient.registerLocationListener(new LocationCallback(this, result));
	}

	/**
	 * 停止定位
	 */
	public void stop() {
		// The reference is cleared only while the client is still running.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	LocationListener locationListener = new LocationListenerStub(this);
}
