/*
 * Opens the activity's tax popup as soon as a finger touches the attached view.
 */
package net.velnetix.mobile.yst.activity;

import android.view.MotionEvent;
import android.view.View;

class AgainDeductionTouchListener implements View.OnTouchListener{
	final AgainDeduction_Activity activity;
	AgainDeductionTouchListener(AgainDeduction_Activity activity){
			this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 int action = event.getAction();  
         if(action == MotionEvent.ACTION_DOWN){
        	 activity.showTaxPopup();
         }
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
		
	}
