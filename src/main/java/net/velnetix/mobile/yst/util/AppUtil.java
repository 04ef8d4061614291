/*
 * Static helpers that read a string from the app's manifest meta-data, save a bind flag in the
 * default shared preferences, and briefly disable a view's clicks.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

public class AppUtil {

	public static String defaultValue = "";

	/**
	 * Returns null when either argument is null. Otherwise the result stays empty unless the
	 * package's meta-data bundle exists, and then Bundle.getString gives null for a missing key or
	 * a non-string value.
	 */
	public static String getMetaData(Context ctx,
	                                 String metaKey) {
		if (null == ctx || metaKey == null) {
			return null;
		}
		String metaData = "";
		try {
			ApplicationInfo ai = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = null;
			if (ai != null) {
				bundle = ai.metaData;
			}
			if (bundle != null) {
				metaData = bundle.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return metaData;
	}

	public static void saveBindFlag(Context context, boolean isBind) {
		String bind = isBind ? "ok" : "not";
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bind_flag", bind);
		// commit writes synchronously and returns only after "ok" or "not" is stored under
		// bind_flag.
		editor.commit();
	}

	public static void disableClickFor(View v, long millis) {
		v.setClickable(false);
		// new Handler() binds to the calling thread's Looper, so call this on a Looper thread such
		// as the UI thread.
		new Handler().postDelayed(new EnableClickRunnable(v), millis);
	}
}
