package net.velnetix.mobile.yst.camera;

/**
 * CameraContainer 为触摸拍照预留的回调类型，目前没有调用者，因而没有方法。
 */
public interface CaptureCallback {
}
