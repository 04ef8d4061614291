package net.velnetix.mobile.yst.photoView;

import android.view.ScaleGestureDetector;

/**
 * 把双指缩放交给识别器的 GestureCallback.onScale。
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleTouchDetector detector;

    ScaleListener(ScaleTouchDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float factor = scaleDetector.getScaleFactor();
        // 非正常值不处理，也不消费，下一次按累计比例计算
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        if (detector.callback != null) {
            detector.callback.onScale(factor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
