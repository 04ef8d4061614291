/*
 * Handles a location fix for MapActivity. It stops the location client on each fix and shows the
 * position as the map's location dot. On the first fix only, it records the position as the route
 * start point, resolves its city, animates the map there and starts a driving route search.
 */
package net.velnetix.mobile.yst.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener
        implements BDLocationListener {

    final MapActivity activity;

    public MapLocationListener( MapActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation( BDLocation location ) {
        // Nothing is done when no location was delivered or when the map view is null.
        if ( null == location || activity.mapView == null ) {
            return;
        }
        if ( activity.locationClient != null ) {
            activity.locationClient.stop();
        }
        MyLocationData locData = new MyLocationData.Builder().accuracy( location.getRadius() ).direction( 100 ).latitude( location.getLatitude() ).longitude( location
                .getLongitude() ).build();

        activity.baiduMap.setMyLocationData( locData );

        // The flag is cleared before the search, so a later fix only moves the dot and does not
        // start the route again.
        if ( activity.isFirstLocate ) {
            activity.isFirstLocate = false;

            activity.startPoint = new LatLng( location.getLatitude(), location.getLongitude() );

            activity.resolveCity( activity.startPoint );

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng( activity.startPoint );
            activity.baiduMap.animateMapStatus( update );
            activity.SearchButtonProcess( activity.driveButton );

        }
    }

    @Override
    public void onReceivePoi( BDLocation poiLocation ) {
    }
}
