/*
 * Deletes the app cache directory, the image loader's cache directory and the two WebView
 * databases. getCacheSize measures the first two directories and passes the byte total to
 * CacheManager for the returned text.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class CacheCleaner {
    public static void clearAppCache(Context context) {
        deleteRecursively(context.getCacheDir());
        deleteRecursively(StorageUtils.getCacheDirectory(context));
        context.deleteDatabase("WebView.db");
        context.deleteDatabase("WebViewCache.db");
    }

    private static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }

        // Children go before their parent because File.delete fails on a non-empty directory; a
        // failed delete is ignored and leaves that entry and its parents in place.
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                deleteRecursively(child);
            }
            else {
                child.delete();
            }
        }
        dir.delete();
    }

    public static String getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            long imageCacheSize = 0;
            // File.equals compares paths, so when the image cache is the app cache directory its
            // bytes are counted only once.
            if (!context.getCacheDir().equals(StorageUtils.getCacheDirectory(context))) {
                imageCacheSize = CacheManager.getInstance().getDirSize(StorageUtils.getCacheDirectory(context));
            }
            cacheSize = CacheManager.getInstance().getDirSize(context.getCacheDir()) + imageCacheSize;
        }
        catch (Exception e) {
        }
        // An exception while measuring leaves cacheSize at 0, because the total is assigned only
        // after both sizes are known.
        return CacheManager.getInstance().formatClearedMessage(context, cacheSize);
    }
}
