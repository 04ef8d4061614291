package net.velnetix.mobile.yst.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ApkAddReceiver extends BroadcastReceiver
{
	private final int PACKAGE_NAME_START_INDEX = 8;
	final UpdateService service;

	ApkAddReceiver(UpdateService updateService) 
	{
		this.service = updateService;
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if (intent == null) 
		{
			return;
		}
		String packageName = intent.getDataString();
		if (packageName == null
				|| packageName.length() <= PACKAGE_NAME_START_INDEX)
		{
			return;
		} else 
		{
			if (packageName.substring(PACKAGE_NAME_START_INDEX).equals(
					service.apk.packageName))
			{
				// °²×°³É¹¦£¬
				UpdateManager.getInstance(service).installSuccess(service.apk);
			}
		}
	}
}
