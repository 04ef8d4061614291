/*
 * Shows an info window for a map marker. A dialog layout is inflated on every click, but the
 * window is shown only when the clicked marker is the activity's own marker, at a fixed vertical
 * offset. Returning true marks every click as handled.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import net.velnetix.mobile.yst.R;

class ServiceMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final ReservationServiceBaiduMap_Activity activity;

	ServiceMapMarkerClickListener(
			final ReservationServiceBaiduMap_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		final View view = activity.getLayoutInflater().inflate(
				R.layout.map_dialog, null);

		final Button btn1 = (Button) view.findViewById(R.id.btn_txt);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// 按钮点击事件结束
		if (marker == activity.marker) {

			// The identity comparison means only the exact Marker object held by the activity
			// opens the window; other markers get no window, but their clicks are still consumed.
			final LatLng latlng = marker.getPosition();
			activity.infoWindow = new InfoWindow(view, latlng, -47);
			activity.baiduMap.showInfoWindow(activity.infoWindow);

		}
		return true;
	}
}
