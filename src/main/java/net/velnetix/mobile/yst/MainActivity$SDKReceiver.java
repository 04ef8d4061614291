/*
 * BroadcastReceiver that MainActivity registers for two action strings. On "permission check
 * error" it shows a fixed toast text, on "network error" it shows the net_wrong string, and on any
 * other action it does nothing.
 */
package net.velnetix.mobile.yst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MainActivity$SDKReceiver extends BroadcastReceiver {
	final MainActivity mainActivity;

	public MainActivity$SDKReceiver(MainActivity activity) {
		mainActivity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		String sdkAction = intent.getAction();
		// equals is called on the action itself, so an intent delivered with a null action would
		// throw here.
		if (sdkAction
				.equals("permission check error"))
		{
			Toast.makeText(
					mainActivity.getApplication(),
					"key \u9A8C\u8BC1\u51FA\u9519! \u8BF7\u5728 AndroidManifest.xml \u6587\u4EF6\u4E2D\u68C0\u67E5 key \u8BBE\u7F6E",
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			boolean checkNetFlag = false;
			if (sdkAction.equals("network error")) {
				checkNetFlag = true;
			}
			if (checkNetFlag) {
				Toast.makeText(mainActivity.getApplication(),R.string.net_wrong,
								Toast.LENGTH_SHORT).show();
				
			}
		}
	}
}
