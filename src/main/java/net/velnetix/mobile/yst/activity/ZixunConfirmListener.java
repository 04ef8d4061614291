package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.widget.OnConfirmListener2;

class ZixunConfirmListener implements OnConfirmListener2 {
    final ZixunCallback listener;

    ZixunConfirmListener(ZixunCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        // Reaches the activity through the callback that created this listener.
        listener.activity.finish();
    }
}
