/*
 * Handler that keeps a HasDoneFragment reference. Its handleMessage ignores every message, so only
 * posted Runnables run on it.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;

class HasDoneHandler extends Handler {
		final HasDoneFragment fragment;

		HasDoneHandler(HasDoneFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {

		}
	}
