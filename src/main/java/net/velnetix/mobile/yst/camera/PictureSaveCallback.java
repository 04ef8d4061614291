package net.velnetix.mobile.yst.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.ImageUtils;

/**
 * 保存拍到的照片：JPEG 原样存到照片目录，213x213 缩略图存到缩略图目录（同名），
 * 重新开始预览，显示快照动画，再把照片交给监听者。
 */
class PictureSaveCallback implements Camera.PictureCallback {
    final CameraContainer container;

    PictureSaveCallback(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap bitmap = null;
        if (data != null) {
            String name = CameraFiles.createTimestampName("jpg");
            File photo = new File(CameraFiles.getStorageDir(container.getContext(), 1, container.rootPath), name);
            try {
                writeFile(photo, data);
            } catch (IOException e) {
                Log.e("PictureSaveCallback", "save photo failed", e);
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // 照片方向记在 EXIF 中时按它转正
            int rotation = photo.exists() ? ImageUtils.getExifRotation(photo.getAbsolutePath()) : 0;
            if (bitmap != null && rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (bitmap != null) {
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
                File thumbFile = new File(CameraFiles.getStorageDir(container.getContext(), 2, container.rootPath), name);
                try {
                    thumbFile.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(thumbFile);
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    Log.e("PictureSaveCallback", "save thumbnail failed", e);
                }
            }
        }
        camera.startPreview();
        if (bitmap != null) {
            container.tempImage.setListener(container.listener);
            container.tempImage.setActive(true);
            container.tempImage.setImageBitmap(bitmap);
            container.tempImage.playAnimation(R.anim.tempview_show);
        } else if (container.listener != null) {
            container.listener.onPreviewReady(null);
        }
        if (container.listener != null) {
            container.listener.onPhotoSaved(bitmap, true);
        }
    }

    private static void writeFile(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
