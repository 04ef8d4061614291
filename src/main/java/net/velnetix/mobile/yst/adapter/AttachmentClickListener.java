/*
 * Handles taps on the attachment grid of one outer list row. It records that row in the owner,
 * then checks the tapped cell's file path. For the two placeholder entries it starts either a
 * camera capture or a file picker on the owner's activity, and other cells do nothing.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import net.velnetix.mobile.yst.camera.CameraAty;
import net.velnetix.mobile.yst.util.UriUtil;

class AttachmentClickListener implements AdapterView.OnItemClickListener {
    final OnlineQueryAdapter owner;
    private final int position;

    AttachmentClickListener(OnlineQueryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field holds the outer row index. The method's position parameter is the tapped grid
        // cell and shadows that field.
        owner.selectedCount = this.position;
        File file = (File) parent.getItemAtPosition(position);
        // placeholder entries stand for the camera and add buttons
        if (file.getPath().equals("net.velnetix.cream")) {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.toUpperCase().contains("SAMSUNG")) {
                owner.activity.startActivityForResult(new Intent(owner.activity, CameraAty.class), 1030);
            } else {
                owner.file = UriUtil.openCamera(owner.activity, 1020);
            }
        } else if (file.getPath().equals("net.velnetix.add")) {
            UriUtil.pickFile(owner.activity, 1010);
        }
    }
}
