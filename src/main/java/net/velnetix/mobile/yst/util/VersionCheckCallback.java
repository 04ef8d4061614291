/*
 * Handles the version-check reply. Every outcome first cancels and clears the shared progress
 * dialog, so the next check builds a new one. On code 200 it compares the server's version string
 * with the installed version name: any difference opens the update dialog, while a match gives an
 * up-to-date toast. Other codes show the server message, and errors only close the dialog.
 */
package net.velnetix.mobile.yst.util;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.VersionInfo;
import net.velnetix.mobile.yst.net.ResponseListener;

class VersionCheckCallback implements ResponseListener<VersionInfo> {
	@Override
	public void onResponse(VersionInfo response) {
		if (UpdateManager.progressDialog != null) {
			UpdateManager.progressDialog.cancel();
			UpdateManager.progressDialog = null;
		}
		if (200 == response.getCode()) {
			VersionInfo version = response.getData();
			String versionCode = ScreenUtil.getVersionName(UpdateManager.context);
			if (!version.getVersion().equals(versionCode)) {
				DialogUtil.showUpdateDialog(
						UpdateManager.context,
						"有新版本啦！",
						"是否立即更新？",
						"",
						new UpdateConfirmListener(this, version));
			} else {
				Toast.makeText(UpdateManager.context, "当前已经是最新版本！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(UpdateManager.context, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(VolleyError error) {
		if (UpdateManager.progressDialog != null) {
			UpdateManager.progressDialog.cancel();
			UpdateManager.progressDialog = null;
		}
	}
}
