package net.velnetix.mobile.yst.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机预览：SurfaceView 上显示 android.hardware.Camera 的预览，提供缩放、闪光灯、对焦、
 * 前后摄像头切换、拍照和预览快照。相机随预览表面创建打开、销毁释放（见 CameraSurfaceCallback）。
 */
public class CameraView extends SurfaceView {

    Camera camera;
    /** 设备方向（0/90/180/270），由 CameraOrientationListener 更新 */
    int orientation = 0;
    private boolean frontCamera = false;
    private FlashMode flashMode = FlashMode.AUTO;
    private int zoom = 0;
    private int displayOrientation = 0;
    private final CameraOrientationListener orientationListener;
    /** 最近一帧预览数据（NV21），用于快照 */
    private byte[] lastFrame;
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            lastFrame = data;
        }
    };

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new CameraSurfaceCallback(this));
        orientationListener = new CameraOrientationListener(this, context);
        // 先打开相机，容器初始化时要读最大缩放；失败时等预览表面创建时再试
        try {
            openCamera();
        } catch (RuntimeException e) {
            Log.e("CameraView", "open camera failed", e);
        }
    }

    private int findCameraId() {
        int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /** 打开当前朝向的摄像头并开始记录预览帧 */
    void openCamera() {
        camera = Camera.open(findCameraId());
        camera.setPreviewCallback(previewCallback);
        orientationListener.enable();
    }

    /** 设置预览/照片尺寸、对焦模式、闪光灯与缩放 */
    void setCameraParameters() {
        Camera.Parameters p = camera.getParameters();
        Camera.Size preview = largest(p.getSupportedPreviewSizes());
        if (preview != null) {
            p.setPreviewSize(preview.width, preview.height);
        }
        Camera.Size picture = largest(p.getSupportedPictureSizes());
        if (picture != null) {
            p.setPictureSize(picture.width, picture.height);
        }
        p.setPictureFormat(ImageFormat.JPEG);
        List<String> focusModes = p.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        applyFlashMode(p);
        if (p.isZoomSupported()) {
            p.setZoom(Math.min(zoom, p.getMaxZoom()));
        }
        camera.setParameters(p);
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || s.width * s.height > best.width * best.height) {
                    best = s;
                }
            }
        }
        return best;
    }

    private void applyFlashMode(Camera.Parameters p) {
        String mode;
        switch (flashMode) {
            case ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        // 没有闪光灯时支持列表为 null
        List<String> modes = p.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            p.setFlashMode(mode);
        }
    }

    /** 按屏幕方向设置预览方向，按设备方向设置照片方向 */
    void updateCameraOrientation() {
        if (camera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCameraId(), info);
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int rotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
            rotation = (info.orientation - orientation + 360) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
            rotation = (info.orientation + orientation) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters p = camera.getParameters();
        p.setRotation(rotation);
        camera.setParameters(p);
    }

    /** 停止记录预览帧和设备方向，相机本身由调用者停止并释放 */
    void releaseResources() {
        orientationListener.disable();
        lastFrame = null;
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }

    /** 最大缩放级别，没有相机或不支持缩放时为 0 */
    public int getMaxZoom() {
        if (camera == null) {
            return 0;
        }
        Camera.Parameters p = camera.getParameters();
        return p.isZoomSupported() ? p.getMaxZoom() : 0;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            if (p.isZoomSupported()) {
                p.setZoom(Math.min(zoom, p.getMaxZoom()));
                camera.setParameters(p);
            }
        }
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            applyFlashMode(p);
            camera.setParameters(p);
        }
    }

    /** 以视图上的 point 为中心对焦和测光，结果交给 callback */
    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        if (p.getMaxNumFocusAreas() > 0) {
            // 视图坐标换算到相机的 -1000..1000 坐标
            Matrix matrix = new Matrix();
            boolean mirror = frontCamera;
            matrix.setScale(mirror ? -1 : 1, 1);
            matrix.postRotate(displayOrientation);
            matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float half = Math.min(getWidth(), getHeight()) / 10f;
            RectF rect = new RectF(point.x - half, point.y - half, point.x + half, point.y + half);
            inverse.mapRect(rect);
            Rect area = new Rect(clamp(rect.left), clamp(rect.top), clamp(rect.right), clamp(rect.bottom));
            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            areas.add(new Camera.Area(area, 1000));
            p.setFocusAreas(areas);
            if (p.getMaxNumMeteringAreas() > 0) {
                p.setMeteringAreas(areas);
            }
            List<String> focusModes = p.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(p);
        }
        camera.cancelAutoFocus();
        camera.autoFocus(callback);
    }

    private static int clamp(float v) {
        return Math.max(-1000, Math.min(1000, Math.round(v)));
    }

    /**
     * 拍照，照片交给 pictureCallback；listener 由 CameraContainer 保存并在保存照片后通知。
     */
    public void takePicture(Camera.PictureCallback pictureCallback, CaptureListener listener) {
        if (camera != null) {
            camera.takePicture(null, null, pictureCallback);
        }
    }

    /** 切换前后摄像头，只有一个摄像头时不动 */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        frontCamera = !frontCamera;
        if (camera != null) {
            releaseResources();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            openCamera();
            setCameraParameters();
            updateCameraOrientation();
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("CameraView", "switch camera failed", e);
        }
    }

    /** 最近一帧预览转成的图片（已按预览方向转正），还没有预览帧时为 null */
    public Bitmap takeSnapshot() {
        byte[] frame = lastFrame;
        if (camera == null || frame == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        YuvImage image = new YuvImage(frame, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap != null && displayOrientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(frontCamera ? (360 - displayOrientation) % 360 : displayOrientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
