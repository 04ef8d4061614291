/*
 * A Runnable that sets the given FocusImageView to GONE, which removes it from both view and
 * layout.
 */
package net.velnetix.mobile.yst.camera;

import android.view.View;

class HideFocusViewTaskTwo implements Runnable {
    final FocusImageView view;

    HideFocusViewTaskTwo(FocusImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
