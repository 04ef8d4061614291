/*
 * Caches the views of one outlet row and handles its two buttons. The location button opens
 * MapActivity with the outlet's coordinates and address, and the phone button opens the dialer
 * with the outlet's number. The adapter sets position on each bind, so clicks act on the outlet
 * the row currently shows.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.MapActivity;

class ConsumingoutletAdapter$ViewHolder implements View.OnClickListener {

	final ConsumingoutletAdapter adapter;
	int position;
	TextView distanceView;// 距离
	TextView outletNameView;
	TextView phoneTextView;
	TextView locationTextView;
	Button phoneButton;
	Button locationButton;
	LinearLayout statusLayout;
	TextView statusView;

	public ConsumingoutletAdapter$ViewHolder(ConsumingoutletAdapter adapter, View view) {
		this.adapter = adapter;
		outletNameView = (TextView) view.findViewById(R.id.consuming_outlets);
		locationTextView = (TextView) view.findViewById(R.id.location_txt);
		phoneTextView = (TextView) view.findViewById(R.id.phone_txt);
		locationButton = (Button) view.findViewById(R.id.location_btn);
		locationButton.setOnClickListener(this);
		phoneButton = (Button) view.findViewById(R.id.phone_btn);
		phoneButton.setOnClickListener(this);
		statusLayout = (LinearLayout) view.findViewById(R.id.consuming_outlets_lay);
		statusView = (TextView) view.findViewById(R.id.status_txt);
		distanceView = (TextView) view.findViewById(R.id.jl_txt);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_btn:
			Intent i = new Intent();
			i.setClass(adapter.context, MapActivity.class);
			// The extras zbx and zby carry the JDZB and WDZB coordinates, and swjg carries the
			// address FSD_DZ.
			i.putExtra("zbx", adapter.getBean(position).getJDZB());
			i.putExtra("zby", adapter.getBean(position).getWDZB());
			i.putExtra("swjg", adapter.getBean(position).getFSD_DZ());
			adapter.context.startActivity(i);
			break;
		case R.id.phone_btn:
			// ACTION_DIAL fills the number into the dialer without placing the call. The tel:
			// scheme is prefixed to LXDH unchanged.
			adapter.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getBean(position).getLXDH())));
			break;

		default:
			break;
		}

	}
}
