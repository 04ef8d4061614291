// Stand-in for the Baidu push service (a cloud service, not available here). startWork binds this
// install: it answers the app's push receiver, by a broadcast to the app's own package, with a
// bind result (error code 0) whose ids are made from the api key and an install id kept in the
// app's preferences. The actions below are the ones FrontiaPushMessageReceiver understands.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
	/** Extras: "method" (bind, unbind, set_tags, del_tags, list_tags), "error_code", "request_id",
	 *  for bind "appid", "user_id", "channel_id", for tags "success_tags", "fail_tags", "tags". */
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	/** Extras: "message", "custom_content". */
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	/** Extras: "title", "description", "custom_content". */
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
		String install = prefs.getString("install_id", null);
		if (install == null) {
			install = UUID.randomUUID().toString();
			prefs.edit().putString("install_id", install).commit();
		}
		UUID app = UUID.nameUUIDFromBytes(("app:" + apiKey).getBytes());
		UUID user = UUID.nameUUIDFromBytes((apiKey + ":" + install).getBytes());
		Intent intent = new Intent(ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "bind");
		intent.putExtra("error_code", 0);
		intent.putExtra("appid", String.valueOf((app.getMostSignificantBits() >>> 1) % 10000000L));
		intent.putExtra("user_id", String.valueOf(user.getMostSignificantBits() >>> 1));
		intent.putExtra("channel_id", String.valueOf(user.getLeastSignificantBits() >>> 1));
		intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
		context.sendBroadcast(intent);
	}
}
