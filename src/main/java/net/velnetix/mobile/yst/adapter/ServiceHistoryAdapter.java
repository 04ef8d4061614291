/*
 * Displays past reservations in the item_bookservice layout, reusing that row's views: the area
 * name as a black title, an emptied address, and a blue line holding the booking date and the
 * start and end times. Rows are recycled through a ServiceHistoryHolder in the view tag, which
 * hides the distance view, and setReservations replaces the list.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceHistoryBean;

public class ServiceHistoryAdapter extends BaseAdapter {

	private ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation> reservations;
	private Context context;
	private ServiceHistoryHolder holder;

	public ServiceHistoryAdapter(Context context) {
		this.context = context;
	}
	
	private ServiceHistoryHolder getHolder(View convertView) {
		ServiceHistoryHolder holder = (ServiceHistoryHolder) convertView.getTag();
		if(holder==null) {
			holder = new ServiceHistoryHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ServiceHistoryBean.HistoryReservationList.HistoryReservation getReservation(int position) {
		return reservations.get(position);
	}

	public void setReservations(ArrayList<ServiceHistoryBean.HistoryReservationList.HistoryReservation> reservations) {
		this.reservations = reservations;
	}

	@Override
	public int getCount() {
		return reservations == null ? 0 : reservations.size();
	}

	@Override
	public Object getItem(int position) {
		return getReservation(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = View.inflate(context, R.layout.item_bookservice, null);
		}
		holder = getHolder(convertView);		
		ServiceHistoryBean.HistoryReservationList.HistoryReservation hisReservation = getReservation(position);	
		// Colour and address are set on every bind, so a recycled row shows this entry's values
		// and not those of the row it last held.
		holder.title.setTextColor(Color.BLACK);
		holder.title.setText(hisReservation.getAreaName());
		holder.address.setText("");
		String bookingDate="";
		String bookStartTime ="";
		String bookEndTime ="";
	    // A null value, a date shorter than 10 or a time of length 10 or less leaves its part
	    // empty. A 16-char "yyyy-MM-dd HH:mm" gives date "yyyy-MM-dd".
	    if(hisReservation.getBookingDate()!=null&&hisReservation.getBookingDate().length()>=10)
	    	bookingDate=hisReservation.getBookingDate().substring(0, 10);
	    // Times keep everything from index 11 on, skipping the date and the separator: a 16-char
	    // "yyyy-MM-dd HH:mm" gives "HH:mm", and an 11-char value gives an empty part.
	    if(hisReservation.getBookStartTime()!=null&&hisReservation.getBookStartTime().length()>10)
	    	bookStartTime=hisReservation.getBookStartTime().substring(11,hisReservation.getBookStartTime().length());
	    if(hisReservation.getBookEndTime()!=null&&hisReservation.getBookEndTime().length()>10)
	    	bookEndTime=hisReservation.getBookEndTime().substring(11,hisReservation.getBookEndTime().length());
		
		holder.waitService.setTextColor(context.getResources().getColor(R.color.calendar_blue));	
		// With all three parts present the line reads "yyyy-MM-dd  HH:mm-HH:mm"; empty parts still
		// leave the two spaces and the hyphen.
		holder.waitService.setText(bookingDate+"  "+bookStartTime+"-"+bookEndTime);
		return convertView;
	}

}
