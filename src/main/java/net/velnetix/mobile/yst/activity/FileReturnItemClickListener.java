package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import net.velnetix.mobile.yst.bean.FileBean;

class FileReturnItemClickListener implements AdapterView.OnItemClickListener {
    final FileManagerActivity activity;

    FileReturnItemClickListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FileBean item = (FileBean) adapterView.getItemAtPosition(position);
        Intent data = new Intent();
        data.setData(Uri.parse("file://" + item.getPath()));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
