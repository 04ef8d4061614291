/*
 * Adds pinch detection on top of primary-pointer tracking: every event goes to an Android
 * ScaleGestureDetector, whose callbacks go to a ScaleListener built around this instance, and
 * isScaleInProgress reports that detector's state.
 */
package net.velnetix.mobile.yst.photoView;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleTouchDetector extends PrimaryPointerDetector {

	private final ScaleGestureDetector.OnScaleGestureListener scaleListener;
	private final ScaleGestureDetector scaleDetector;

	public ScaleTouchDetector(Context context) {
		super(context);

		scaleListener = new ScaleListener(this);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean isScaleInProgress() {
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Called before the inherited handling, so the scale detector sees every event whatever
		// the superclass returns.
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
