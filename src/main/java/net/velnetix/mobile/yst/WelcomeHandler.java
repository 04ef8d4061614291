/*
 * Routes the splash screen's delayed messages. Codes 100 and 200 both open MainActivity. Code 300
 * opens the gesture unlock screen when a gesture password is set, and MainActivity otherwise. Each
 * handled code finishes the welcome activity, and unknown codes do nothing.
 */
package net.velnetix.mobile.yst;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.locus.UnlockGesturePasswordActivity;

class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 100:
			Intent mainIntent = new Intent(this.activity,
					MainActivity.class);
			this.activity.startActivity(mainIntent);
			this.activity.finish();
			break;
		case 200:
			Intent firstRunIntent = new Intent(this.activity,
					MainActivity.class);
			this.activity.startActivity(firstRunIntent);
			this.activity.finish();
			break;
		case 300:
			// 设置了手势密码时先进入解锁页面
			if (App.getInstance().isSetPwd()) {
				Intent unlockIntent = new Intent(this.activity,
						UnlockGesturePasswordActivity.class);
				this.activity.startActivity(unlockIntent);
			} else {
				Intent loggedInIntent = new Intent(this.activity,
						MainActivity.class);
				this.activity.startActivity(loggedInIntent);
			}
			// Finishing after either branch keeps the splash out of the back stack.
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
