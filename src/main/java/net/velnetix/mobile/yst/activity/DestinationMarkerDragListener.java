package net.velnetix.mobile.yst.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

/**
 * 地点标记拖曳监听：拖动终点标记后，以新位置作为路线规划的终点。
 */
class DestinationMarkerDragListener implements BaiduMap.OnMarkerDragListener {
	final MapActivity activity;

	DestinationMarkerDragListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Only the destination marker moves the end point; SearchButtonProcess reads it next time.
		if (marker == activity.destinationMarker) {
			LatLng point = marker.getPosition();
			activity.destLat = String.valueOf(point.latitude);
			activity.destLng = String.valueOf(point.longitude);
		}
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}
}
