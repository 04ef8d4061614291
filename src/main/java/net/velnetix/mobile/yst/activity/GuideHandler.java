/*
 * Handler holding the GuideListActivity. Its handleMessage does nothing, though runnables posted
 * to it still run.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
	final GuideListActivity activity;

	GuideHandler(GuideListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
	}

}
