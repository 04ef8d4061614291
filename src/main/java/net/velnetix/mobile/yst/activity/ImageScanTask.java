/*
 * Background scan of the external image store for JPEG and PNG files, read in ascending
 * modified-date order. Only images of at least 10 KB whose parent folder name does not contain
 * ICON are kept. The list is sent to the activity's handler as message what 0, the case
 * FileListHandler reads.
 */
package net.velnetix.mobile.yst.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import net.velnetix.mobile.yst.bean.FileBean;

class ImageScanTask implements Runnable {
	final FileManagerActivity activity;

	ImageScanTask(FileManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		ArrayList<FileBean> fs = new ArrayList<FileBean>();
		int i = 0;
		//设置URI
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = activity.getContentResolver();
		// Sorting by DATE_MODIFIED with no direction gives ascending order.
		Cursor cursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_MODIFIED);
		try {
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				File f = new File(path);
				File parentFile = f.getParentFile();
				String parentName = parentFile.getName();
				long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

				// Integer division means 10239 bytes gives 9 and is skipped, while 10240 gives 10
				// and is kept. A parent folder such as app_icons becomes APP_ICONS and is skipped.
				if (fileSize / 1024 >= 10 && !parentName.toUpperCase(Locale.getDefault()).contains("ICON")) {
					i++;
					String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
					FileBean file = new FileBean();
					file.setPath(path);
					file.setName(name);
					fs.add(file);
				}
			} while (cursor.moveToNext());
		}
		} finally {
			// Closed in finally so the cursor is released even if reading a row throws.
			cursor.close();
		}
		// arg2 carries the count, which always equals fs.size().
		msg.arg2 = i;
		msg.obj = fs;
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
}
