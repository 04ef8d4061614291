/*
 * Handler that holds the declaration activity; its handleMessage override takes no action on any
 * message.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class OnceAgainHandler
        extends Handler {

    final OnceAgain_declarationActivity activity;

    OnceAgainHandler( OnceAgain_declarationActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {

    }
}
