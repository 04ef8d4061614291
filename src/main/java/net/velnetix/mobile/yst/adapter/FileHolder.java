/*
 * Caches the icon, name and size views of one file row, plus the position last bound into it. This
 * lets the adapter fill recycled rows without looking the views up again.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class FileHolder {
    final DirectoryFileAdapter adapter;
    ImageView icon;
    TextView name;
    TextView size;
    int position;

    public FileHolder(DirectoryFileAdapter adapter, View v) {
        this.adapter = adapter;
        icon = (ImageView) v.findViewById(R.id.img_file);
        name = (TextView) v.findViewById(R.id.title);
        size = (TextView) v.findViewById(R.id.size);
    }
}
