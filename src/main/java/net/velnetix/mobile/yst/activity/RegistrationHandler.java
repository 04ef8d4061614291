package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the registration screen; handleMessage ignores every message.
 */
class RegistrationHandler extends Handler {

    final Change_registrationActivity activity;

    RegistrationHandler(Change_registrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
