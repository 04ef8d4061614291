/*
 * Posts and clears the notifications of the update download. updateNotication shows one that opens
 * a given package or MainActivity, and showInstallNotication cancels earlier ones and shows one
 * that opens the downloaded APK. Posted ids are kept once each in the static ids list for
 * clearNotification, and notifyManager is a lazily cached NotificationManager shared by these
 * calls.
 */
package net.velnetix.mobile.yst.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;

/**
 * 通知工具类
 * 
 */
public class NotificationUtils {

	// 通知标识
	public static final int NOTIFICATION_ID_UPDATE = 100;
	// 通过通知启动的标记
	public static final String START_BY_NOTIFICATION = "START_BY_NOTIFICATION";
	// 保存通知ID对象
	public static ArrayList<Integer> ids = new ArrayList<Integer>();
	// 通知管理
	public static NotificationManager notifyManager = null;
	// 保存通知对象
	public static HashMap<Integer, Notification> map = new HashMap<Integer, Notification>();

	/**
	 * 清除所有通知
	 * 
	 * @param context
	 */
	public static void clearNotification(Context context) {
		// A null context cancels nothing.
		if (context == null) {
			return;
		}
		// Called for its side effect of filling notifyManager, which the loop uses.
		getNotificationManager(context);
		if (!ids.isEmpty()) {
			// ids is not emptied, so the same ids are cancelled again on each call.
			for (int id : ids) {
				notifyManager.cancel(id);
			}
		}
	}

	/**
	 * 创建或获取一个通知
	 * 
	 * @param notificationId
	 * @param tickerText
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private static Notification getNotification(int notificationId,
			String tickerText) {
		// Reuses a notification cached in map under this id, else builds one that disappears when
		// tapped.
		Notification notification = map.get(notificationId);
		// 如果为空，则创建
		if (notification == null) {
			// 创建一个通知
			notification = new Notification(R.drawable.download_ico2x,
					tickerText, System.currentTimeMillis());
			notification.flags = Notification.FLAG_AUTO_CANCEL;
		}
		return notification;
	}

	/**
	 * 获取通知管理器
	 */
	public static NotificationManager getNotificationManager(Context context) {
		if (context == null) {
			return null;
		} else {
			// Cached on first use; later calls return it whatever context they pass.
			if (notifyManager == null) {
				notifyManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			return notifyManager;
		}
	}

	/**
	 * 通知更新
	 * 
	 * @param notification
	 * @param context
	 * @param tickerText
	 *            通知的标题
	 * @param contextTitle
	 *            通知UI上显示的标题
	 * @param notificationId
	 * @param packageName
	 */
	@SuppressWarnings("deprecation")
	public static void updateNotication(Notification notification,
			Context context, String tickerText, String contextTitle,
			int notificationId, String packageName) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification argument is overwritten, so the caller's one is not used.
		notification = getNotification(notificationId, tickerText);
		Intent intent;
		// A non-empty packageName opens that package's launch activity marked with
		// START_BY_NOTIFICATION; an empty or null name opens MainActivity.
		if (!TextUtils.isEmpty(packageName)) {
			intent = context.getPackageManager().getLaunchIntentForPackage(
					packageName);
			intent.putExtra(NotificationUtils.START_BY_NOTIFICATION, true);
		} else {
			intent = new Intent(context, MainActivity.class);
		}
		// PendingIntent表示一个已存在的Intent
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent and
		// replaces its extras.
		PendingIntent pend = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, tickerText, contextTitle, pend);
		notificationManager.notify(notificationId, notification);
		// The contains check keeps each id in ids once, however often it is updated.
		if (!ids.contains(notificationId)) {
			ids.add(notificationId);
		}
	}

	/**
	 * APK安装包下载完毕，通知用户点击进行安装
	 * 
	 * @param context
	 * @param notificationId
	 * @param tickerText
	 *            通知的标题
	 * @param contextTitle
	 *            通知UI上显示的标题
	 * @param path
	 *            APK路径
	 */
	@SuppressWarnings("deprecation")
	public static void showInstallNotication(Context context,
			int notificationId, String tickerText, String contextTitle,
			String path) {
		// Also fills notifyManager, which the notify call below relies on.
		clearNotification(context);
		Notification notification = new Notification(R.drawable.download_ico2x,
				tickerText, System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent();
		File file = new File(path);
		intent.setAction(Intent.ACTION_VIEW);
		// ACTION_VIEW on the file with the APK MIME type lets the tap hand it to the package
		// installer.
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pend = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, tickerText, contextTitle, pend);
		notifyManager.notify(notificationId, notification);
		if (!ids.contains(notificationId)) {
			ids.add(notificationId);
		}
	}

}
