package net.velnetix.mobile.yst;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.velnetix.mobile.yst.util.SystemInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-ins for what only the device has (its /system/bin tools). */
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
}
