package net.velnetix.mobile.yst.camera;

import android.widget.SeekBar;

/**
 * 拖动缩放条时按进度设置相机缩放。
 */
class ZoomChangeListener implements SeekBar.OnSeekBarChangeListener {
    final CameraContainer container;

    ZoomChangeListener(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 代码设置进度时相机已同步缩放，只处理用户拖动
        if (fromUser) {
            container.cameraView.setZoom(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
