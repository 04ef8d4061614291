/*
 * Fixes the app's folders under external storage: a yst root with five subfolders. The constants
 * are strings computed once when the interface is initialized; nothing here creates the
 * directories.
 */
package net.velnetix.mobile.yst.util;

import android.os.Environment;

public interface StoragePaths {
    /* 根本路径 */
    public static final String rootDirectory = Environment.getExternalStorageDirectory() + "/yst";

    /* 图片存放目录 */
    public static final String imageDirectory = rootDirectory + "/" + "image";

    /* 下载文件存放目录 */
    public static final String downloadDirectory = rootDirectory + "/" + "download";

    /* 语音文件存储目录 */
    public static final String voiceDirectory = rootDirectory + "/" + "voice";

    /* 数据库文件存放目录 */
    public static final String databaseDirectory = rootDirectory + "/" + "db";

    /* 收藏文件存放目录 */
    public static final String collectDirectory = rootDirectory + "/" + "collect";
}
