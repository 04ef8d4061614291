/*
 * Layout that stacks a CameraView under overlay views and forwards camera operations to it. Helper
 * objects for focus reset, zoom, autofocus, picture saving and touch each receive this container
 * and work on its package-visible fields. The listener passed to a capture call is stored in a
 * field, so the snapshot view and the picture callback share it.
 */
package net.velnetix.mobile.yst.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.velnetix.mobile.yst.R;

public class CameraContainer extends RelativeLayout {
    
    Handler handler;
    CameraView cameraView;
    ImageView waterMark;
    TextView recordInfo;
    TempImageView tempImage;
    SeekBar zoomSeekBar;
    FocusImageView focusView;
    String rootPath;
    CaptureListener listener;
    CaptureCallback touchListener;
    SimpleDateFormat timeFormat;
    long recordTime;
    Runnable focusReset = new ResetFocusRunnable(this);
    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initViews registers it.
     */
    private final SeekBar.OnSeekBarChangeListener zoomListener = new ZoomChangeListener(this);
    final Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
    private final Camera.PictureCallback pictureCallback = new PictureSaveCallback(this);
    
    public CameraContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
        // The handler is created after initViews, so nothing during view setup can post to it.
        handler = new Handler();
        // Formats elapsed recording time as minutes and seconds.
        timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        setOnTouchListener(new CameraTouchListener(this));
    }
    
    private void initViews(Context context) {
        inflate(context, R.layout.cameracontainer, this);
        cameraView = findViewById(R.id.cameraView);
        tempImage = findViewById(R.id.tempImageView);
        focusView = findViewById(R.id.focusImageView);
        recordInfo = findViewById(R.id.recordInfo);
        waterMark = findViewById(R.id.waterMark);
        zoomSeekBar = findViewById(R.id.zoomSeekBar);
        int maxZoom = cameraView.getMaxZoom();
        // With no zoom range the seek bar keeps its default maximum and gets no listener.
        if (maxZoom > 0) {
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setOnSeekBarChangeListener(zoomListener);
        }
    }
    
    
    public Bitmap captureSnapshot() {
        this.recordInfo.setVisibility(View.GONE);
        Bitmap snapBitmap = this.cameraView.takeSnapshot();//获取快照
        // A null snapshot skips the preview animation and is returned as is.
        if (snapBitmap != null) {
            tempImage.setListener(listener);
            tempImage.setActive(true);
            tempImage.setImageBitmap(snapBitmap);
            tempImage.playAnimation(R.anim.tempview_show);
        }
        return snapBitmap;
    }
    
    public Bitmap captureWithListener(CaptureListener captureListener) {
        // Set first because captureSnapshot reads this field when wiring the preview view.
        this.listener = captureListener;
        return captureSnapshot();
    }
    
    public void zoomTo(int zoom) {
        // Setting the progress moves the seek bar too, unlike setZoom, which only changes the
        // camera zoom.
        zoomSeekBar.setProgress(zoom);
        cameraView.setZoom(zoom);
        // Refocuses at the centre, for example (540, 960) in a 1080 by 1920 container.
        cameraView.onFocus(new Point(getWidth() / 2, getHeight() / 2), autoFocusCallback);
        // Every zoom change hides the watermark.
        waterMark.setVisibility(View.GONE);
    }
    
    
    
    public void takePicture(Camera.PictureCallback pictureCallback, CaptureListener captureListener) {
        cameraView.takePicture(pictureCallback, captureListener);
    }
    
    
    public void toggleWaterMark() {
        if (waterMark.getVisibility() == View.VISIBLE) {
            waterMark.setVisibility(View.GONE);
        } else {
            waterMark.setVisibility(View.VISIBLE);
        }
    }
    
    public void capturePhoto(CaptureListener captureListener) {
        this.listener = captureListener;
        // Uses the container's own PictureSaveCallback together with the stored listener.
        takePicture(pictureCallback, this.listener);
    }
    
    /////////////////////////////////////////cameraView的方法/////////////////////////////////
    
    public void switchCamera() {
        this.cameraView.switchCamera();
    }
    
    public FlashMode getFlashMode() {
        return this.cameraView.getFlashMode();
    }
    
    public int getMaxZoom() {
        return this.cameraView.getMaxZoom();
    }
    
    public int getZoom() {
        return this.cameraView.getZoom();
    }
    
    public void setFlashMode(FlashMode flashMode) {
        this.cameraView.setFlashMode(flashMode);
    }
    
    public void setRootPath(String name) {
        rootPath = name;
    }
    
    public void setZoom(int zoom) {
        this.cameraView.setZoom(zoom);
    }
    
}
