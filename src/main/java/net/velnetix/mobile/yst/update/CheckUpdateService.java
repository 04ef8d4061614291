/*
 * Runs an update check each time the service is started, provided MainActivity has a live
 * instance, and forwards non-null results to MainActivity.handler as a message with what 0 and the
 * result as obj. onBind returns null, so the service can only be started, not bound.
 */
package net.velnetix.mobile.yst.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import net.velnetix.mobile.yst.MainActivity;

public class CheckUpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(MainActivity.getActivityInstance() == null){
			return super.onStartCommand(intent, flags, startId);
		}
		UpdateManager.getInstance(MainActivity.getActivityInstance()).start(MainActivity.getActivityInstance(), new UpdateManager.UpdateListener() {

		    @Override
			public void updateResult(UpdadeBean result) {
		        if(result!=null && MainActivity.handler != null){
		        	final Message msg = MainActivity.handler.obtainMessage();
		        	msg.what = 0;
		        	msg.obj = result;
		        	msg.sendToTarget();
		        }
		    }
		});
		return super.onStartCommand(intent, flags, startId);
	}
}
