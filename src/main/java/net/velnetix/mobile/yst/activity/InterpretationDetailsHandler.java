/*
 * Handler bound to the details activity. Its handleMessage ignores every message, so only
 * Runnables posted to it do work.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class InterpretationDetailsHandler extends Handler {
		final InterpretationDetailsActivity activity;

		InterpretationDetailsHandler(
				InterpretationDetailsActivity detailsActivity) {
			activity = detailsActivity;
		}

		@Override
		public void handleMessage(Message msg) {
		}
    }
