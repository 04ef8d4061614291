package net.velnetix.mobile.yst.camera;

import android.hardware.Camera;

/**
 * 对焦结束后让对焦框显示成功或失败。
 */
class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraContainer container;

    AutoFocusListener(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            container.focusView.onFocusSuccess();
        } else {
            container.focusView.onFocusFailed();
        }
    }
}
