/*
 * Touch listener that opens the DebitinquiryFragment date picker for the start date on each
 * ACTION_DOWN. It returns false so the view still receives the touch.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.MotionEvent;
import android.view.View;

class DebitTouchListener implements View.OnTouchListener {
		final DebitinquiryFragment fragment;

		DebitTouchListener(DebitinquiryFragment instance) {
			this.fragment = instance;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
	        		 fragment.showDatePicker(true);
	                 break;
	
				default:
					break;
			}
	        return false;
		}
	}
