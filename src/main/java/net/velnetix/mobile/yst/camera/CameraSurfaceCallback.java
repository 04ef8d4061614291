/*
 * Ties the camera's lifetime to the CameraView's preview surface. It opens the camera and starts
 * preview when the surface appears, re-applies orientation when the surface changes, and releases
 * the camera when the surface goes away.
 */
package net.velnetix.mobile.yst.camera;

import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

class CameraSurfaceCallback implements
        SurfaceHolder.Callback {
    final CameraView view;

    CameraSurfaceCallback(CameraView view) {
        this.view = view;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        view.updateCameraOrientation();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // An already open camera is reused; otherwise one is opened first, because
            // setCameraParameters and setPreviewDisplay both act on view.camera.
            if (view.camera == null) {
                view.openCamera();
            }
            view.setCameraParameters();
            view.camera.setPreviewDisplay(view.getHolder());
        } catch (Exception e) {
            Toast.makeText(view.getContext(), "\ufffd\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd", Toast.LENGTH_SHORT)
                    .show();
            Log.e("CameraView", e.getMessage());
        }
        // This sits outside the try, so a camera that was opened before a later step failed still
        // starts preview.
        if (view.camera != null) {
            view.camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        view.releaseResources();
        if (view.camera != null) {
            view.camera.stopPreview();
            view.camera.release();
            // Setting the field to null makes the next surfaceCreated open a fresh camera.
            view.camera = null;
        }
    }
}
