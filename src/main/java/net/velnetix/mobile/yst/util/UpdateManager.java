/*
 * Runs the self-update flow through shared static state. checkUpdate saves the context, optionally
 * shows a connecting dialog and queues a version request. VersionCheckCallback handles the reply,
 * UpdateConfirmListener calls downloadApk, and UpdateHandler installs the file or cleans up. While
 * downloading is true, new checks stop with a toast.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;

import net.velnetix.mobile.yst.bean.VersionInfo;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class UpdateManager {

	static Context context;
	static LoadingDialog progressDialog;
	static boolean downloading = false;
	/**
	 * Created during class initialisation, so it posts to the Looper of the thread that first uses
	 * UpdateManager.
	 */
	private static Handler handler = new UpdateHandler();
	static String apkPath;

	public static void checkUpdate(Context ctx, boolean showDialog) {
		context = ctx;
		if (downloading) {
			Toast.makeText(ctx, "正在下载中", Toast.LENGTH_SHORT).show();
			return;
		}
		if (showDialog) {
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(ctx, "正在连接");
			}
			progressDialog.show();
		}
		String versionCode = ScreenUtil.getVersionName(ctx);
		String url = System.getProperty("yst.server", "http://127.0.0.1:8080") + "/upgrade/getNewVer.json?os=%1$s&app_name=%2$s&version_code=%3$s";
		// version_code receives the installed version name and os is always android. With version
		// name 1.2.0, the query ends in version_code=1.2.0.
		url = String.format(url, "android", "DrinkBuddy", versionCode);
		GsonGetRequest<VersionInfo> request = new GsonGetRequest<VersionInfo>(url, VersionInfo.class, new VersionCheckCallback());
		// The request is tagged with the string UpdateManager.
		RequestManager.add(request, UpdateManager.class.getSimpleName());
	}

	static void downloadApk(String url) {
		// The file name is taken from the text after the URL's last slash.
		apkPath = StoragePaths.downloadDirectory + "/" + url.substring(url.lastIndexOf("/"));
		File apkFile = FileUtils.createEmptyFile(apkPath);
		DownloadTask task = new DownloadTask(url, apkFile, handler, false);
		TaskExecutor.getInstance().execute(task);
		// Set only after the task has been handed to the executor.
		downloading = true;
	}

	static void installApk() {
		File apk = new File(apkPath);
		if (apk.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Needed because the stored context may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apk.toString()), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
}
