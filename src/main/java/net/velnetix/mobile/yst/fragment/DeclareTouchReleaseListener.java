/*
 * Touch listener that opens the DeclareinquiryFragment date picker for the end date on
 * ACTION_DOWN. It returns false so the event is left unconsumed for the view.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.MotionEvent;
import android.view.View;

class DeclareTouchReleaseListener implements View.OnTouchListener {
		final DeclareinquiryFragment fragment;

		DeclareTouchReleaseListener(DeclareinquiryFragment instance) {
			this.fragment = instance;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					fragment.showDatePicker(false);
	                 break;
	
				default:
					break;
			}
	        return false;
		}
	}
