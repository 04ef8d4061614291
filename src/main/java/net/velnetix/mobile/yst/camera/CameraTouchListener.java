/*
 * Turns touches on the camera area into pinch zoom or tap-to-focus. A second finger shows the
 * container's zoom seek bar and enters the two-pointer state, and spreading or closing the fingers
 * then steps the CameraView zoom and the seek bar together. Lifting after a pinch schedules
 * HideFocusViewTask to hide the bar 2 s later. A plain tap instead focuses the camera at the lift
 * point and starts the focus view's indicator there.
 */
package net.velnetix.mobile.yst.camera;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * 处理相机界面的触摸事件
 */
final class CameraTouchListener implements View.OnTouchListener {
    /**
     * 未触屏
     */
    private final static int STATE_IDLE = 0;
    /**
     * 触屏两个点，变焦
     */
    private final static int STATE_TWO_POINTER = 1;
    final CameraContainer container;
    private int touchState = STATE_IDLE;
    /**
     * The finger distance at the last applied zoom step. It is updated only when a step is
     * applied, so several small movements add up until they reach a full step.
     */
    private float lastFingerDistance;

    CameraTouchListener(CameraContainer container) {
        this.container = container;
    }

    private float getFingerDistance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 当触摸此组件时变焦或者对焦
     *
     * @param view  触碰的组件
     * @param event 触碰事件
     * @return 是否处理触碰事件
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The state is reset at each new gesture, so a single tap that follows a pinch is
                // handled as a focus tap.
                touchState = STATE_IDLE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (container.zoomSeekBar != null) {
                    // Cancels any hide task still queued with the seek bar as its token, so the
                    // bar stays visible during a new pinch.
                    container.handler.removeCallbacksAndMessages(container.zoomSeekBar);
                    container.zoomSeekBar.setVisibility(View.VISIBLE);
                    touchState = STATE_TWO_POINTER;
                    lastFingerDistance = getFingerDistance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == STATE_TWO_POINTER && event.getPointerCount() >= 2) {
                    float newDist = getFingerDistance(event);
                    //两次更改进度最小间隔固定值则进行更改
                    int space = (int) ((newDist - lastFingerDistance) / 10);

                    // Example: a distance change from 200 to 235 gives 35 / 10 = 3, so zoom rises
                    // by 3; 200 to 208 gives 0 and nothing changes. The new value is clamped to
                    // 0..getMaxZoom() and copied onto the seek bar.
                    if(space >= 1 || space <= -1) {
                        int newZoom = container.cameraView.getZoom() + space;
                        if (newZoom > container.cameraView.getMaxZoom()) {
                            newZoom = container.cameraView.getMaxZoom();
                        }
                        if (newZoom < 0) {
                            newZoom = 0;
                        }
                        container.cameraView.setZoom(newZoom);
                        container.zoomSeekBar.setProgress(newZoom);
                        lastFingerDistance = newDist;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == STATE_TWO_POINTER) {
                    // Posted with zoomSeekBar as its token so that ACTION_POINTER_DOWN can cancel
                    // it; it runs 2000 ms after the lift, measured in uptime.
                    container.handler.postAtTime(new HideFocusViewTask(this), container.zoomSeekBar, SystemClock.uptimeMillis() + 2000);
                } else {
                    // The lift position, in view coordinates, drives both the camera focus and the
                    // focus indicator.
                    Point point = new Point((int) event.getX(), (int) event.getY());
                    container.cameraView.onFocus(point, container.autoFocusCallback);
                    container.focusView.startFocus(point);
                }
                break;
        }
        // Returns true for every event, so the MOVE and UP events of each gesture keep reaching
        // this listener.
        return true;
    }
}
