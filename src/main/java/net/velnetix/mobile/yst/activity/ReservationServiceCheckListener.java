/*
 * Maps each tab of a RadioGroup to an action on ReservationService_Activity, toggling its filter
 * view and starting one of three loads; any other checked id does nothing.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.RadioGroup;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.widget.LoadingDialog;

class ReservationServiceCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final ReservationService_Activity reservationActivity;
	ReservationServiceCheckListener(ReservationService_Activity activity)
	{
		this.reservationActivity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group_, int checkedId) {
		switch(checkedId){
		case R.id.classify:
			this.reservationActivity.filterView.setVisibility(View.GONE);
			// The classify tab hides the filter and loads nearby services with both coordinates at
			// zero.
			this.reservationActivity.loadNearbyServices(0.0, 0.0);
			break;
		case R.id.area:
			// The dialog is created on first use and then kept on the activity, so later
			// selections reuse and re-show the same instance.
			if(this.reservationActivity.loadingDialog == null) {
				this.reservationActivity.loadingDialog = new LoadingDialog(reservationActivity, reservationActivity.resources.getString(R.string.yst_loading));
			}
			if(this.reservationActivity.loadingDialog != null && !this.reservationActivity.loadingDialog.isShowing()) {
				this.reservationActivity.loadingDialog.show();
			}
			this.reservationActivity.scheduler.start();
			this.reservationActivity.filterView.setVisibility(View.GONE);
			break;
		case R.id.sort:
			// The filter is made visible before loadAreas runs, so it stays shown even when that
			// load throws.
			this.reservationActivity.filterView.setVisibility(View.VISIBLE);
			try {
				this.reservationActivity.loadAreas();
			} catch (Exception e3) {
				// errors while loading areas are ignored
			}
			break;
		}
	}
}
