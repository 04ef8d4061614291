package net.velnetix.mobile.yst.update;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class UpdateService extends Service 
{
	
	ApkInfo apk;
	private ApkAddReceiver receiver;
	private boolean flag = false;
	
	public boolean isCloseThread() 
	{
		return flag;
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}

	public void onCreate() 
	{
		super.onCreate();
		// ×¢²á¹ã²¥
		receiver = new ApkAddReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// package broadcasts carry a "package:" URI and only match filters with that scheme
		filter.addDataScheme("package");
		registerReceiver(receiver, filter);
	}

	public void onDestroy() 
	{
		flag = true;
		// »áÊÕ¹ã²¥
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void onRebind(Intent intent) 
	{
		super.onRebind(intent);
	}

	public int onStartCommand(final Intent intent, int flags, final int startId) 
	{
		if (intent == null) 
		{
			this.stopSelf();
			return -1;
		} else 
		{
			final ApkInfo startApk = (ApkInfo) intent.getSerializableExtra("apk");
			this.apk = startApk;
			Thread thread = new Thread() 
			{
				public void run() {
					UpdateManager.getInstance(UpdateService.this.getApplicationContext()).loadApk(startApk);
				}
			};
			thread.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean stopService(Intent name)
	{
		return super.stopService(name);
	}
}
