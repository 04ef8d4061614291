package net.velnetix.mobile.yst.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import net.velnetix.mobile.yst.activity.FileManagerActivity;
import net.velnetix.mobile.yst.activity.OpenRecoderActivity;

/**
 * 拍照、选图、选文件、录音的启动，以及由 Uri 取文件路径。结果都回到 activity 的 onActivityResult。
 */
public class UriUtil {

    /**
     * 用系统相机拍照，照片写到新建的图片缓存文件。
     *
     * @return 照片将写入的文件
     */
    public static File openCamera(Activity activity, int requestCode) {
        File file = FileUtils.createCacheFile(1, "jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /** 同 openCamera */
    public static File takePhoto(Activity activity, int requestCode) {
        return openCamera(activity, requestCode);
    }

    /** 同 openCamera */
    public static File createPhotoFile(Activity activity, int requestCode) {
        return openCamera(activity, requestCode);
    }

    /** 同 openCamera */
    public static File startCamera(Activity activity, int requestCode) {
        return openCamera(activity, requestCode);
    }

    /**
     * 从相册选图并裁剪，裁剪结果写到新建的图片缓存文件。
     *
     * @return 裁剪结果将写入的文件
     */
    public static File openAlbum(Activity activity, int requestCode) {
        File file = FileUtils.createCacheFile(1, "jpg");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /** 从相册选一张图，结果的 data 为图片 Uri */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 在文件管理界面选一个文件，结果的 data 为 file:// Uri */
    public static void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileManagerActivity.class), requestCode);
    }

    /** 打开录音界面，结果的 data 为录音文件的 file:// Uri */
    public static void pickAudio(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OpenRecoderActivity.class), requestCode);
    }

    /**
     * 取 Uri 对应的文件路径：file 直接取路径，content 查媒体库的 _data 列，取不到为 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = null;
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
                cursor.close();
            }
            return path;
        }
        return null;
    }

    /** 同 getPath */
    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
