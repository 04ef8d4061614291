/*
 * Handler that keeps an AnnouncementActivity reference. Its handleMessage is empty, so sent
 * messages have no effect, while posted runnables still run.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class AnnouncementHandler extends Handler {
    final AnnouncementActivity activity;

    AnnouncementHandler(AnnouncementActivity announcementActivity) {
        this.activity = announcementActivity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
