/*
 * Builds storage paths and timestamped names for captured media, and lists a folder's files by a
 * name filter, newest first. getStorageDir nests files under the app's external files folder, then
 * a Files folder, a per-number folder and a folder for the media type. listFilesFiltered filters
 * names with SuffixFilenameFilter and then orders them through sortByModified, which wraps
 * FileModifiedComparator.
 */
package net.velnetix.mobile.yst.camera;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.velnetix.mobile.yst.R;

/**
 * 拍摄文件操作类
 */
public class CameraFiles {
    /**
     * 获取图片或视频的存储路径
     *
     * @param context 上下文组件
     * @param type    1：表示图片，2：表示图片缩略图，3：表示视频
     * @param number  子目录名称
     * @return 存储文件夹路径
     */
    public static String getStorageDir(Context context, int type, String number) {
        // The result has the form <external files dir>/<Files>/<number>/<type folder>, with each
        // folder name taken from a string resource, and no separator after the type folder.
        StringBuilder path = new StringBuilder();
        path.append(context.getExternalFilesDir(null).getAbsolutePath());
        path.append(File.separator).append(context.getString(R.string.Files));
        path.append(File.separator).append(number);
        path.append(File.separator);
        // Any type other than 1, 2 or 3 adds no type folder, so the path ends with the separator
        // after number and points at the number folder itself.
        switch (type) {
            case 1:
                path.append(context.getString(R.string.Image));
                break;
            case 2:
                path.append(context.getString(R.string.Thumbnail));
                break;
            case 3:
                path.append(context.getString(R.string.Video));
                break;
        }
        return path.toString();
    }

    /**
     * 使用当前系统时间来创建指定后缀的文件名称
     *
     * @param extension 文件后缀，例如".txt"、".avi"，当需要后缀没有"."，
     *                  会自动加上
     * @return 时间戳加后缀的文件名称
     */
    public static String createTimestampName(String extension) {
        // The pattern gives 14 digits at one-second resolution, so two names made within the same
        // second with the same extension are identical.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale
                .getDefault()).format(new Date());

        // Example: "avi" becomes ".avi" and ".avi" is kept as it is, so both give <14 digits>.avi.
        if (!extension.startsWith(".")) {
            extension = new StringBuilder(".").append(extension).toString();
        }

        return new StringBuilder(timeStamp).append(extension).toString();
    }

    /**
     * 遍历目录下指定名称中含有指定文字的文件复制到一个List中
     *
     * @param folder    目录路径
     * @param prefix    名称中包含的文字
     * @param extension 扩展名
     * @return 包含目录中File对象的一个List集合，不存在目录则为null
     */
    public static List<File> listFilesFiltered(File folder, String extension,
                                               String prefix) {
        List<File> result = null;
        // Returns null, not an empty list, when folder is null, missing or not a directory, or
        // when listFiles itself returns null, so callers must check for null.
        if (folder != null && folder.exists() && folder.isDirectory()) {
            SuffixFilenameFilter filter = new SuffixFilenameFilter(prefix,
                    extension);
            File[] files = folder.listFiles(filter);
            if (files != null) {
                // The array is copied into an ArrayList because a list from Arrays.asList is
                // fixed-size, and callers may want to add or remove entries.
                result = new ArrayList<File>(Arrays.asList(files));
                // false puts the most recently modified file first.
                sortByModified(result, false);
            }
        }
        return result;
    }

    /**
     * 遍历指定目录下扩展名为extension的所有文件
     *
     * @param path      目录路径
     * @param extension 扩展名
     * @return 包含目录中File对象的一个List集合，不存在目录则为null
     */
    public static List<File> listFilesInPath(String path, String extension) {
        // A null prefix makes the filter match on the extension alone.
        return listFilesFiltered(new File(path), extension, null);
    }

    // 排序
    public static void sortByModified(List<File> files, boolean ascending) {
        Collections.sort(files, new FileModifiedComparator(ascending));
    }
}
