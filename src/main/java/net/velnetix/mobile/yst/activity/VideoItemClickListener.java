package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final ComplaintDetailsActivity activity;

    VideoItemClickListener(ComplaintDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter's item at this position must be a File, or the cast throws
        // ClassCastException.
        File item = (File) parent.getItemAtPosition(position);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(item), "video/*");
        activity.startActivity(intent);
    }
}
