package net.velnetix.mobile.yst.camera;

/**
 * 取消进行中的对焦，相机回到原来的对焦模式。
 */
class ResetFocusRunnable implements Runnable {
    final CameraContainer container;

    ResetFocusRunnable(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (container.cameraView.camera != null) {
            container.cameraView.camera.cancelAutoFocus();
        }
    }
}
