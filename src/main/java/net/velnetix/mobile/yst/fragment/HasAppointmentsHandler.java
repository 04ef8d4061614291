/*
 * Handler that keeps a HasAppointmentsFragment reference. Its handleMessage ignores every message,
 * so only Runnables posted to it do work.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;

class HasAppointmentsHandler extends Handler {
		final HasAppointmentsFragment fragment;

		HasAppointmentsHandler(HasAppointmentsFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {

		}
	}
