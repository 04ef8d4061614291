/*
 * Delivers list data to a fragment on the handler's thread: a message with what 1 carries a
 * MessageXGMOneList, which is stored on the fragment and then bound to its views.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * Message Handler
 *
 */
class AccompanyOneHandler extends Handler{
	final AccompanyOne_Fragment fragment;
	AccompanyOneHandler(final AccompanyOne_Fragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			fragment.data = (MessageXGMOneList) msg.obj;
			fragment.bindData(fragment.data);
		}
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
