/*
 * Full-screen camera screen that shows the last stored photo as a thumbnail. It lets the user
 * cycle flash modes, switch cameras, toggle a watermark and swap between photo and video layouts,
 * and takes pictures through CameraContainer. Clicks route through onClick, and capture results
 * come back through the CaptureListener callbacks. The first non-null photo ends the activity,
 * handing back its saved path as the result data.
 */
package net.velnetix.mobile.yst.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.ImageUtils;

public class CameraAty extends Activity implements View.OnClickListener, CaptureListener {
    
    private View headerBar;
    private CameraContainer cameraContainer;
    private ImageButton shutterButton;
    private FilterImageView thumbnailView;
    private ImageButton switchModeButton;
    private boolean capturing = false;
    private ImageView flashButton;
    private ImageView settingButton;
    private ImageView switchCameraButton;
    private boolean videoMode = false;
    private String photoDir;
    
    /**
     * Shows the first .jpg the listing returns for the photo directory; a file that fails to
     * decode leaves the current image, while no files clears it.
     */
    private void loadThumbnail() {
        String photoDirFile = CameraFiles.getStorageDir(this, 2, this.photoDir);
        List<File> files = CameraFiles.listFilesInPath(photoDirFile, ".jpg");
        if (files != null && files.size() > 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(files.get(0).getAbsolutePath());
            if (bitmap != null) {
                thumbnailView.setImageBitmap(bitmap);
            }
        } else {
            thumbnailView.setImageBitmap(null);
        }
    }
    
    /**
     * Registers this activity as the container's listener before showing a fresh snapshot, so the
     * snapshot view reports back here.
     */
    private void restartCapture() {
        cameraContainer.captureWithListener(this);
        capturing = false;
    }
    
    @Override
    public void onPreviewReady(Bitmap bitmap) {
        shutterButton.setClickable(true);
    }
    
    @Override
    public void onPhotoSaved(Bitmap bitmap, boolean resume) {
        // A null bitmap does nothing here, so the activity stays open.
        if (bitmap != null) {
            // ThumbnailUtils centre-crops to a 213 by 213 square for the thumbnail view.
            Bitmap thumbnailBitmap = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
            this.thumbnailView.setImageBitmap(thumbnailBitmap);
            String imagePath = ImageUtils.saveBitmap(bitmap, null);
            Intent intent = new Intent();
            intent.setData(Uri.parse(imagePath));
            // The saved image path goes back as the intent data and the activity closes after the
            // first saved photo.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shutter_camera://拍照
                // Disabling the shutter first blocks a second capture until onPreviewReady turns
                // it back on.
                shutterButton.setClickable(false);
                cameraContainer.capturePhoto(this);
                break;
            case R.id.btn_switch_mode://切换模式
                // Photo mode shows the shutter and header, resets zoom to 0 and restarts the
                // snapshot; video mode hides both and zooms to 5.
                if (videoMode) {
                    switchModeButton.setImageResource(R.drawable.ic_switch_camera);
                    shutterButton.setVisibility(View.VISIBLE);
                    headerBar.setVisibility(View.VISIBLE);
                    videoMode = false;
                    cameraContainer.zoomTo(0);
                    restartCapture();
                } else {
                    shutterButton.setVisibility(View.GONE);
                    headerBar.setVisibility(View.GONE);
                    videoMode = true;
                    cameraContainer.zoomTo(5);
                }
                break;
            case R.id.btn_switch_camera://切换前后摄像头
                cameraContainer.switchCamera();
                break;
            case R.id.btn_flash_mode://设置闪光灯模式
                // Cycles ON, OFF, AUTO, TORCH and back to ON, updating the icon to match; any
                // other mode is left as is.
                if (cameraContainer.getFlashMode() == FlashMode.ON) {
                    cameraContainer.setFlashMode(FlashMode.OFF);
                    flashButton.setImageResource(R.drawable.btn_flash_off);
                } else if (cameraContainer.getFlashMode() == FlashMode.OFF) {
                    cameraContainer.setFlashMode(FlashMode.AUTO);
                    flashButton.setImageResource(R.drawable.btn_flash_auto);
                } else if (cameraContainer.getFlashMode() == FlashMode.AUTO) {
                    cameraContainer.setFlashMode(FlashMode.TORCH);
                    flashButton.setImageResource(R.drawable.btn_flash_torch);
                } else if (cameraContainer.getFlashMode() == FlashMode.TORCH) {
                    cameraContainer.setFlashMode(FlashMode.ON);
                    flashButton.setImageResource(R.drawable.btn_flash_on);
                }
                break;
            case R.id.btn_other_setting:
                cameraContainer.toggleWaterMark();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.camera);
        headerBar = (View) findViewById(R.id.camera_header_bar);
        cameraContainer = (CameraContainer) findViewById(R.id.container);
        thumbnailView = (FilterImageView) findViewById(R.id.btn_thumbnail);
        shutterButton = (ImageButton) findViewById(R.id.btn_shutter_camera);
        switchCameraButton = (ImageView) findViewById(R.id.btn_switch_camera);
        flashButton = (ImageView) findViewById(R.id.btn_flash_mode);
        switchModeButton = (ImageButton) findViewById(R.id.btn_switch_mode);
        settingButton = (ImageView) findViewById(R.id.btn_other_setting);
        shutterButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        switchModeButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        // The directory name must be set before loadThumbnail, which reads it to find the stored
        // photos.
        this.photoDir = "test";
        cameraContainer.setRootPath(this.photoDir);
        loadThumbnail();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
}
