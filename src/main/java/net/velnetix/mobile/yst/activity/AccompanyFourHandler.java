/*
 * Main-thread handler for the fragment. On a message with what 1 it casts the payload to a
 * MessageXGMFourList, stores it in the fragment's data field and has the fragment fill its table
 * from it. Any other code is ignored apart from the superclass call.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.bean.MessageXGMFourList;

class AccompanyFourHandler extends Handler {
    final AccompanyFour_Fragment fragment;

    AccompanyFourHandler(AccompanyFour_Fragment rightCaidan_fragment) {
        this.fragment = rightCaidan_fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.data = (MessageXGMFourList) msg.obj;
                fragment.populateTable(fragment.data);
                break;
        }
        super.handleMessage(msg);
    }
}
