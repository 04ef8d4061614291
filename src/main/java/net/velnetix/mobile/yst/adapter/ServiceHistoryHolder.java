/*
 * Caches the title, address, wait_service and txt_jl views of an item_bookservice row for
 * ServiceHistoryAdapter, hiding txt_jl once at construction because reservation rows show no
 * distance.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class ServiceHistoryHolder
{
    TextView title;
    TextView address;
    TextView waitService;
    TextView distance;
	final ServiceHistoryAdapter adapter;

	public ServiceHistoryHolder(ServiceHistoryAdapter adapter, View view)
	{
		this.adapter = adapter;
		this.title = ((TextView)view.findViewById(R.id.title));
		this.address = ((TextView)view.findViewById(R.id.address));
		this.waitService = ((TextView)view.findViewById(R.id.wait_service));
		this.distance = ((TextView)view.findViewById(R.id.txt_jl));
		this.distance.setVisibility(View.GONE);
	}
}
