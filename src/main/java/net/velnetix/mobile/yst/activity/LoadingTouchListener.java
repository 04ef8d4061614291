/*
 * On touch-down, rebuilds the captcha image from captchaText at 60 by 25 dp converted to pixels,
 * stores it in captchaBitmap and schedules a redraw. Returning false lets the touch continue to
 * the view.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

import net.velnetix.mobile.yst.util.DensityUtil;

class LoadingTouchListener implements View.OnTouchListener {
	final LoadingActivity activity;

	LoadingTouchListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.captchaBitmap = activity
					.drawableToBitmap(activity.captchaView.createCode(
							activity.captchaText,
							DensityUtil.dip2px(activity, 60.0F),
							DensityUtil.dip2px(activity, 25.0F)));
			activity.captchaView.postInvalidate();
		}
		return false;
	}
}
