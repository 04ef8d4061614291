/*
 * Holds the image, title, address, waiting-line and distance views of an item_bookservice row,
 * looked up by id once per inflated row so BookingServiceAdapter can rebind them when the row is
 * recycled.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class BookingServiceHolder
{
	ImageView image;
    TextView title;
    TextView address;
    TextView waitService;
    TextView distance;
	final BookingServiceAdapter adapter;

	public BookingServiceHolder(BookingServiceAdapter adapter, View view)
	{
		this.adapter = adapter;
		image = (ImageView)view.findViewById(R.id.img);
		this.title = ((TextView)view.findViewById(R.id.title));
		this.address = ((TextView)view.findViewById(R.id.address));
		this.waitService = ((TextView)view.findViewById(R.id.wait_service));
		this.distance = ((TextView)view.findViewById(R.id.txt_jl));
	}
}
