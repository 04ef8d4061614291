/*
 * Walking-route overlay for MapActivity that returns custom start and end marker icons only while
 * the activity's autoLocate flag is set.
 */
package net.velnetix.mobile.yst.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

import net.velnetix.mobile.yst.R;

class CustomWalkingOverlay
        extends WalkingRouteOverlay {
    final MapActivity activity;

    public CustomWalkingOverlay( MapActivity activity, BaiduMap baiduMap ) {
        super( baiduMap );
        this.activity = activity;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // The flag is checked on each call, so turning autoLocate off later makes this return null
        // to WalkingRouteOverlay.
        if ( activity.autoLocate ) {
            return BitmapDescriptorFactory.fromResource( R.drawable.point_start2x );
        }
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        // Same rule as the start marker, using the end-point drawable.
        if ( activity.autoLocate ) {
            return BitmapDescriptorFactory.fromResource( R.drawable.point_end2x );
        }
        return null;
    }
}
