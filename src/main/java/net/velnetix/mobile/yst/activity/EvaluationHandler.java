package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

/**
 * EvaluationSubmitCallback sends what 1 once the evaluation is saved; the screen then closes.
 */
class EvaluationHandler extends Handler {
	final Change_EvaluationActivity activity;

	EvaluationHandler(Change_EvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
