/*
 * Hides the zoom seek bar of the listener's container when run; CameraTouchListener posts it 2 s
 * after a pinch ends.
 */
package net.velnetix.mobile.yst.camera;

import android.view.View;

class HideFocusViewTask implements Runnable {
    final CameraTouchListener container;

    HideFocusViewTask(CameraTouchListener container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.container.zoomSeekBar.setVisibility(View.GONE);
    }
}
