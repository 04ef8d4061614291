/*
 * Orders files by last-modified time for CameraFiles.sortByModified. With newestFirst true, a
 * newer file compares greater and sorts later, so the list runs from oldest to newest. With false
 * the order is reversed and the newest file comes first; equal times compare as 0.
 */
package net.velnetix.mobile.yst.camera;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator {
    private final boolean newestFirst;

    FileModifiedComparator(boolean newestFirst) {
        this.newestFirst = newestFirst;
    }

    public int compareModified(File f1, File f2) {
        if (f1.lastModified() > f2.lastModified()) {
            return newestFirst ? 1 : -1;
        } else if (f1.lastModified() == f2.lastModified()) {
            return 0;
        } else {
            return newestFirst ? -1 : 1;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareModified((File) o1, (File) o2);
    }
}
