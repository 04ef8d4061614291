/*
 * Reports whether an active network exists and is available. It falls back to App.getInstance()
 * when no context is given, and returns false when neither a context nor the connectivity service
 * is obtained.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.velnetix.mobile.yst.App;

public class NetworkUtil {
	public static boolean isNetworkAvailable(Context ctx) {
		if (ctx == null)
			ctx = App.getInstance();
		if (ctx == null)
			return false;
		ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null)
			return false;
		NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable())
			return true;
		else
			return false;
	}
}
