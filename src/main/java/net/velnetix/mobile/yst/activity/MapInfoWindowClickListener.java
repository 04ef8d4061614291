/*
 * Hides the Baidu map's info window when the clicked view is tapped, reaching the map through the
 * marker listener's activity field.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;

/**
 * 地图信息窗口点击事件
 * 
 */
 class MapInfoWindowClickListener implements View.OnClickListener {
	final ServiceMapMarkerClickListener activity;

	MapInfoWindowClickListener(ServiceMapMarkerClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.activity.baiduMap.hideInfoWindow();
	}
}
