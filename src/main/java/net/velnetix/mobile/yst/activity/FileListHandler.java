/*
 * Main-thread handler that takes the image list built by ImageScanTask (message what 0) and puts
 * it into the activity's allItems and imageAdapter.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import net.velnetix.mobile.yst.bean.FileBean;

class FileListHandler extends Handler {
	final FileManagerActivity activity;

	FileListHandler(FileManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				ArrayList<FileBean> allItems = (ArrayList<FileBean>) msg.obj;
				// An empty list is not applied, so any earlier items stay shown.
				if (null != activity.imageAdapter && allItems.size() > 0) {
					activity.allItems = allItems;
					activity.imageAdapter.setFiles(activity.allItems);
					activity.imageAdapter.notifyDataSetChanged();
				}
				break;
		}
		super.handleMessage(msg);
	}
}
