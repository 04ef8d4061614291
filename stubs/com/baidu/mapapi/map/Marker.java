// Stand-in for the Baidu map SDK's marker (native SDK, not available here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	private LatLng position;
	private final BitmapDescriptor icon;

	Marker(BaiduMap map, int zIndex, LatLng position, BitmapDescriptor icon) {
		super(map, zIndex);
		this.position = position;
		this.icon = icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
