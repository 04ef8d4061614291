/*
 * Handles message 0 carrying an UpdadeBean. A result of "0" shows MainActivity's hot badge and
 * stores the bean there; other messages are ignored.
 */
package net.velnetix.mobile.yst;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.update.UpdadeBean;

class UpdateHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0:
			UpdadeBean updadeBean = (UpdadeBean) message.obj;
			if (!"0".equals(updadeBean.getResult()))
				break;
			MainActivity.showHotBadge();
			MainActivity.updateBean = updadeBean;
		}
		super.handleMessage(message);
	}
}
