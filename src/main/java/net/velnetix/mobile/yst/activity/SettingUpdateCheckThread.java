/*
 * Thread that recomputes the cache size into Setting_Activity's s and, when a size is returned,
 * sends it to callbackHandler.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Looper;

import net.velnetix.mobile.yst.util.CacheCleaner;

class SettingUpdateCheckThread extends Thread
{
	final Setting_Activity settingActivity;
	SettingUpdateCheckThread(Setting_Activity activity)
	{
		this.settingActivity = activity;
	}
	
	@Override
	public void run()
    {
		// Looper.prepare gives this thread a looper; quit is called before loop, so loop returns
		// at once instead of blocking.
		Looper.prepare();
        this.settingActivity.s = CacheCleaner.getCacheSize(this.settingActivity);
        if (this.settingActivity.s != null)
        {
        	// what 2 carries the cache size text to callbackHandler, which has no case for it.
        	this.settingActivity.callbackHandler.sendMessage(this.settingActivity.callbackHandler.obtainMessage(2, this.settingActivity.s));      		      		
        }
        Looper.myLooper().quit();
        Looper.loop();
    }
}
