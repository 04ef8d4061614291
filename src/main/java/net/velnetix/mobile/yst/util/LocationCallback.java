/*
 * Receives Baidu location fixes for a LocationHelper. It forwards each non-null fix to the
 * helper's Handler as what=1 with a latitude and longitude array, then stops the helper's running
 * client. It reads the helper's package-private handler and locationClient fields directly.
 */
package net.velnetix.mobile.yst.util;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationCallback implements BDLocationListener {
	/**
	 * The array from LocationHelper.start is filled in place and sent as msg.obj, with latitude in
	 * index 0 and longitude in index 1.
	 */
	private final double[] finalLocation;
	final LocationHelper owner;

	/**
	 * @param owner
	 * @param result
	 */
	LocationCallback(LocationHelper owner, double[] result) {
		this.owner = owner;
		finalLocation = result;
	}

	/**
	 * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)
	 */
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			finalLocation[0] = bdLocation.getLatitude();
			finalLocation[1] = bdLocation.getLongitude();
			Message msg = new Message();
			msg.obj = finalLocation;
			msg.what = 1;
			//向handler中传送获得的定位信息  
			owner.handler.sendMessage(msg);
			// The client is stopped but its reference is kept, so a later LocationHelper.stop sees
			// it as not started.
			if (owner.locationClient != null && owner.locationClient.isStarted()) {
				owner.locationClient.stop();
			}
		}
	}

	/**
	 * @see com.baidu.location.BDLocationListener#onReceivePoi(com.baidu.location.BDLocation)
	 */
	@Override
	public void onReceivePoi(BDLocation bdlocation) {
	}
}
