/*
 * Click handler that closes the info window on the map held by the marker listener's activity.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

class InfoWindowHideListener implements View.OnClickListener {

	final MapMarkerClickListener listener;

	InfoWindowHideListener(
			MapMarkerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.baiduMap.hideInfoWindow();
	}
}
