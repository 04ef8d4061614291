package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FileBean;

//显示文件
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final FileManagerActivity activity;

    ImageItemClickListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FileBean item = (FileBean) adapterView.getItemAtPosition(position);
        if (item.getImgId() == R.drawable.ept) {
            // Opening an item updates rootPath and reloads otherAdapter in place without finishing
            // the activity.
            activity.rootPath = item.getPath();
            activity.otherAdapter.setFiles(activity.listDirectory());
            activity.otherAdapter.notifyDataSetChanged();
        } else {
            Intent data = new Intent();
            data.setData(Uri.parse("file://" + item.getPath()));
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
