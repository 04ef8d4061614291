/*
 * Receives download results. What 1 clears the downloading flag and starts installation. What 2
 * clears it, shows an error toast if a context exists and deletes the file at apkPath. Other codes
 * are ignored.
 */
package net.velnetix.mobile.yst.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				UpdateManager.downloading = false;
				UpdateManager.installApk();
				break;
			case 2:
				UpdateManager.downloading = false;
				if (UpdateManager.context != null) {
					Toast.makeText(UpdateManager.context.getApplicationContext(), "下载出错", Toast.LENGTH_SHORT).show();
				}
				FileUtils.deleteFile(UpdateManager.apkPath);
				break;
		}
	}
}
