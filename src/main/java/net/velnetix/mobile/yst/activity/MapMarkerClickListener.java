/*
 * Marker click handler for MapActivity. It opens an info window built from the map_dialog layout,
 * but only for the destination marker.
 */
package net.velnetix.mobile.yst.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import net.velnetix.mobile.yst.R;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final MapActivity activity;

    MapMarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        LinearLayout view = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.map_dialog, null);
        Button button = (Button) view.findViewById(R.id.btn_txt);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (marker == activity.destinationMarker) {
            LatLng ll = marker.getPosition();
            // The new window replaces any earlier one kept on the activity. -47 is the y offset
            // that InfoWindow applies to the view relative to the marker.
            activity.infoWindow = new InfoWindow(view, ll, -47);
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }
        // Returning true marks the click as handled for every marker, whether or not it is the
        // destination.
        return true;
    }
}
