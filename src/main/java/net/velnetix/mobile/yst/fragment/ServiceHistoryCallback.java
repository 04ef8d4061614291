/*
 * Fills NoAppointmentsFragment's service card from a reservation-history reply. Both callbacks
 * first cancel the fragment's loading dialog if it is showing, and an error then shows a
 * data-failure toast. On success the loop takes the first entry whose state is "0" and stores it
 * in fragment.reservation. It then writes that entry's area, date, time range, item name, state,
 * identity and password into the fragment's views. If no reservation is set afterwards, the card
 * is hidden and a service-error toast is shown.
 */
package net.velnetix.mobile.yst.fragment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean.HistoryReservationList.HistoryReservation;
import net.velnetix.mobile.yst.net.ResponseListener;

class ServiceHistoryCallback implements ResponseListener<ServiceHistoryBean> {
	final NoAppointmentsFragment fragment;

	ServiceHistoryCallback(NoAppointmentsFragment fragment) {
		this.fragment =  fragment;
	}
	
	@Override
	public void onError(VolleyError error) {
		if(fragment != null){
			if(fragment.loadingDialog!=null&&fragment.loadingDialog.isShowing()){
				fragment.loadingDialog.cancel();
			}
			if(fragment.getActivity()!=null){
				Toast.makeText(fragment.getActivity(),fragment.getActivity().getResources().getString(R.string.data_fail),Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onResponse(ServiceHistoryBean bean) {
		if(fragment.loadingDialog!=null&&fragment.loadingDialog.isShowing()){
			fragment.loadingDialog.cancel();
		}
		// Stops once the fragment has no activity, after the dialog is handled, so views are never
		// touched while detached.
		if(fragment.getActivity()==null){
			return;
		}
		// A missing or empty result list leaves the card as it was and shows no toast.
		if(fragment!=null&&bean!=null&&bean.getData()!=null&&bean.getData().getResult()!=null&&bean.getData().getResult().size()>0){
			String bookDate = "";
			String startTime = "";
			String endTime = "";
			// show the first reservation whose state is "0"
			for(HistoryReservation historyReservation : bean.getData().getResult()){
				if(historyReservation.getState()!=null&&historyReservation.getState().equals("0")){
					fragment.serviceLayout.setVisibility(View.VISIBLE);
					fragment.reservation = historyReservation;
					fragment.changeTitle.setText(fragment.reservation.getAreaName());
					fragment.serviceAddress.setText("");
					if(fragment.reservation.getBookingDate()!=null&&fragment.reservation.getBookingDate().length()>=10){
						// Keeps the first 10 characters when the value has at least 10; a
						// shorter value leaves the date blank.
						bookDate = fragment.reservation.getBookingDate().substring(0, 10);
					}
					fragment.serviceDate.setText(bookDate);
					if(fragment.reservation.getBookStartTime()!=null&&fragment.reservation.getBookStartTime().length()>10){
						// Keeps everything from index 11 when the value is longer than 10
						// characters, so "yyyy-MM-dd HH:mm" gives "HH:mm". An 11-character value
						// gives an empty string.
						startTime = fragment.reservation.getBookStartTime().substring(11, fragment.reservation.getBookStartTime().length());
					}
					if(fragment.reservation.getBookEndTime()!=null&&fragment.reservation.getBookEndTime().length()>10){
						endTime = fragment.reservation.getBookEndTime().substring(11, fragment.reservation.getBookEndTime().length());
					}
					fragment.serviceBusiness.setText(fragment.reservation.getTicketItemName());
					fragment.serviceTime.setText(startTime+"-"+endTime);
					fragment.serviceStatus.setText(fragment.translateStatus(fragment.reservation.getState()));
					fragment.serviceNsrbm.setText(fragment.reservation.getBookIdentity());
					fragment.ticketsPassword.setText(fragment.reservation.getBookPwd());
					fragment.ticketsStatus.setText("");
					break;
				}
			}
			// This checks fragment.reservation rather than a loop flag. A reservation set by an
			// earlier reply still counts as found, because the loop never clears it.
			if(fragment.reservation == null){
				fragment.serviceLayout.setVisibility(View.GONE);
				Toast.makeText(fragment.getActivity(),R.string.service_error,Toast.LENGTH_SHORT).show();
			}
			
		}
	}
}
