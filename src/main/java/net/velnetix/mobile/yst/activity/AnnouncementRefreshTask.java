/*
 * Runnable posted by the refresh listener that reaches the activity through that listener and
 * calls loadNotices. Any exception it throws is caught and dropped.
 */
package net.velnetix.mobile.yst.activity;

class AnnouncementRefreshTask implements Runnable {
    final AnnouncementRefreshListener refreshListener;

    AnnouncementRefreshTask(AnnouncementRefreshListener announcementRefreshListener) {
        this.refreshListener = announcementRefreshListener;
    }

    @Override
    public void run() {
        try {
            refreshListener.activity.loadNotices();
        } catch (Exception e) {
        }
    }
}
