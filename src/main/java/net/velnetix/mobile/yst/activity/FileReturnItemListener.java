package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.bean.FileBean;

//返回所选文件
class FileReturnItemListener implements AdapterView.OnItemClickListener {
	final FileManagerActivity activity;

	FileReturnItemListener(FileManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		FileBean item = (FileBean) adapterView.getItemAtPosition(position);
		Intent intent = new Intent();
		// The path is concatenated unchanged, and Uri.parse does not encode it.
		intent.setData(Uri.parse("file://" + item.getPath()));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
