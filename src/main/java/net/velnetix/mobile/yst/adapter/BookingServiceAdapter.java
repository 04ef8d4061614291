/*
 * Fills item_bookservice rows from BookingServiceBean entries: an image loaded from TXTP through
 * the shared ImageLoader with ImageOptions.noCacheOptions, the SWJG_MC name, the SWJG_DZ address,
 * a distance from JL and a waiting line built from two counts. Rows are recycled through a
 * BookingServiceHolder stored in the view tag, and setServices replaces the list.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BookingServiceBean;
import net.velnetix.mobile.yst.util.ImageOptions;

public class BookingServiceAdapter extends BaseAdapter {

	private ArrayList<BookingServiceBean> services;
	private Context context;
	private BookingServiceHolder holder;

	public BookingServiceAdapter(Context context) {
		this.context = context;
	}
	
	private BookingServiceHolder getHolder(View convertView) {
		BookingServiceHolder holder = (BookingServiceHolder) convertView.getTag();
		if(holder==null) {
			holder = new BookingServiceHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public BookingServiceBean getService(int position) {
		return services.get(position);
	}

	public void setServices(ArrayList<BookingServiceBean> services) {
		this.services = services;
	}

	@Override
	public int getCount() {
		return services == null ? 0 : services.size();
	}

	@Override
	public Object getItem(int position) {
		return getService(position);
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
		BookingServiceBean bookingServiceBean = getService(position);		
		ImageLoader.getInstance().displayImage(bookingServiceBean.getTXTP(), holder.image, ImageOptions.noCacheOptions);

		holder.title.setText(bookingServiceBean.getSWJG_MC());
		holder.address.setText(bookingServiceBean.getSWJG_DZ());

		// A null JL is read as zero, and zero hides the distance by setting empty text; otherwise
		// JL is parsed again and shown to two decimals with the 千米 suffix, so "1.5" becomes
		// "1.50千米". A JL that is not a number makes parseDouble throw NumberFormatException.
		double distance = Double.parseDouble(bookingServiceBean.getJL() == null ? "0.00" : bookingServiceBean.getJL());		
		if( distance == 0.0){
			holder.distance.setText("");
		}else{
			holder.distance.setText(String.format("%.2f", Double.parseDouble(bookingServiceBean.getJL() == null ? "0.0" : bookingServiceBean.getJL()))+"千米");	
		}	
		// Null counts show as "0"; with counts "3" and "5" the line reads 3, the wait string, 5,
		// then the mins string.
		String bookingCount = bookingServiceBean.getWaitingCount() == null ?"0":bookingServiceBean.getWaitingCount();
		String timeOut = bookingServiceBean.getWaitTimeoutCount() == null ? "0":bookingServiceBean.getWaitTimeoutCount();
		
		holder.waitService.setText(bookingCount + context.getResources().getString(R.string.wait)+ 
				   timeOut + context.getResources().getString(R.string.mins));	
		return convertView;
	}

}
