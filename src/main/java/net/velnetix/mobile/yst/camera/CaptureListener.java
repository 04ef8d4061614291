package net.velnetix.mobile.yst.camera;

import android.graphics.Bitmap;

/**
 * 拍照过程的回调。
 */
public interface CaptureListener {
    /**
     * 预览恢复、可以再次拍照
     *
     * @param bitmap 刚显示过的快照或照片，没有时为 null
     */
    void onPreviewReady(Bitmap bitmap);

    /**
     * 照片已保存
     *
     * @param bitmap 照片，解码失败时为 null
     * @param resume 预览是否已重新开始
     */
    void onPhotoSaved(Bitmap bitmap, boolean resume);
}
