package net.velnetix.mobile.yst.util;

import android.location.Location;
import android.location.LocationListener;

/**
 * 系统定位回调：把收到的经纬度记到 LocationHelper 的 latitude、longitude。
 */
class LocationListenerStub implements LocationListener {
    final LocationHelper owner;

    LocationListenerStub(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            owner.latitude = location.getLatitude();
            owner.longitude = location.getLongitude();
        }
    }
}
