/*
 * Touch listener that opens the DebitinquiryFragment date picker for the end date on ACTION_DOWN.
 * It returns false so the touch stays unconsumed for the view.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.MotionEvent;
import android.view.View;

class DebitTouchReleaseListener implements View.OnTouchListener {
		final DebitinquiryFragment fragment;

		DebitTouchReleaseListener(DebitinquiryFragment instance) {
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
