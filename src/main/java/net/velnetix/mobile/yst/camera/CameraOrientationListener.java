/*
 * Snaps the raw device orientation to the nearest of 0, 90, 180 or 270 degrees and stores it on
 * the CameraView, calling updateCameraOrientation only when the snapped value changes.
 */
package net.velnetix.mobile.yst.camera;

import android.content.Context;
import android.view.OrientationEventListener;

class CameraOrientationListener extends OrientationEventListener {
    final CameraView view;

    CameraOrientationListener(CameraView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int newOrientation;
        // A negative value, which the platform reports when the orientation is unknown (for
        // example a phone lying flat), falls back to 0, and 316 to 359 also wraps to 0. Example:
        // 100 gives 90.
        if (orientation < 0) {
            newOrientation = 0;
        } else if (orientation <= 45) {
            newOrientation = 0;
        } else if (orientation <= 135) {
            newOrientation = 90;
        } else if (orientation <= 225) {
            newOrientation = 180;
        } else if (orientation <= 315) {
            newOrientation = 270;
        } else {
            newOrientation = 0;
        }
        if (newOrientation != view.orientation) {
            view.orientation = newOrientation;
            view.updateCameraOrientation();
        }
    }
}
