/*
 * Tracks one primary pointer through multi-touch events so the inherited touch handling reads
 * coordinates from a single finger. onTouchEvent updates the tracked id and its index before
 * delegating to the superclass, and getEventX/getEventY then read at that index.
 */
package net.velnetix.mobile.yst.photoView;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
class PrimaryPointerDetector extends TouchDetector {

	/**
	 * -1 means no pointer is tracked; it is set on down and cleared on up or cancel.
	 */
	private int pointerId = -1;
	private int pointerIndex = 0;

	public PrimaryPointerDetector(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				pointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pointerId = -1;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The lifted pointer's index sits in the action's index bits; these locals shadow
				// the fields, hence this.pointerId below.
				int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == this.pointerId) {
					// The tracked pointer went up: switch to the remaining one
					int newIndex = pointerIndex == 0 ? 1 : 0;
					this.pointerId = event.getPointerId(newIndex);
					// Reseeds the inherited last position from the remaining pointer before the
					// superclass sees this event.
					lastX = event.getX(newIndex);
					lastY = event.getY(newIndex);
				}
				break;
		}
		// Recomputed on every event because indexes shift as pointers come and go; with nothing
		// tracked, id 0 is looked up, and a missing id yields -1.
		pointerIndex = event.findPointerIndex(pointerId != -1 ? pointerId : 0);
		return super.onTouchEvent(event);
	}

	@Override
	float getEventX(MotionEvent event) {
		// An index of -1 makes getX throw, and the catch falls back to the first pointer's
		// coordinate.
		try {
			return event.getX(pointerIndex);
		} catch (Exception e) {
			return event.getX();
		}
	}

	@Override
	float getEventY(MotionEvent event) {
		try {
			return event.getY(pointerIndex);
		} catch (Exception e) {
			return event.getY();
		}
	}

}
