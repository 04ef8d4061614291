/*
 * Confirm handler for the update dialog. It shows a downloading toast on UpdateManager.context,
 * which checkUpdate set, then starts downloadApk with the new version's URL.
 */
package net.velnetix.mobile.yst.util;

import android.widget.Toast;

import net.velnetix.mobile.yst.bean.VersionInfo;
import net.velnetix.mobile.yst.widget.ConfirmDialogListener;

class UpdateConfirmListener implements ConfirmDialogListener {
	final VersionCheckCallback callback;
	private final VersionInfo info;

	UpdateConfirmListener(VersionCheckCallback callback, VersionInfo info) {
		this.callback = callback;
		this.info = info;
	}

	@Override
	public void onConfirm() {
		Toast.makeText(UpdateManager.context, "正在下载中", Toast.LENGTH_SHORT).show();
		UpdateManager.downloadApk(info.getUrl());
	}
}
