package net.velnetix.mobile.yst;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.velnetix.mobile.yst.util.SystemInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-ins for what only the device has (its /system/bin tools, its media scanner). */
public final class DeviceShadows {
    private DeviceShadows() {
    }

    /** The device answers `/system/bin/cat /proc/meminfo`; the host's /proc/meminfo is read here. */
    @Implements(SystemInfo.class)
    public static class SystemInfoShadow {
        @Implementation
        public static String getMemInfoLine() throws IOException {
            return Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        }
    }

    /**
     * The device's media scanner, which a start for the camera runs for a file output on targets
     * below 30; the host has none. A phone answers with a media Uri for the same file; the file's
     * own Uri is given here.
     */
    @Implements(MediaStore.class)
    public static class MediaScannerShadow {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            return Uri.fromFile(file);
        }
    }
}
