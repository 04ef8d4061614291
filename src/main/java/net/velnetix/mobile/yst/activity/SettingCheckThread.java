/*
 * Background thread that clears the app cache for Setting_Activity between two posts to its
 * callbackHandler.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.util.CacheCleaner;

class SettingCheckThread extends Thread
{
	final Setting_Activity settingActivity;
	SettingCheckThread(Setting_Activity activity)
	{
		this.settingActivity = activity;
	}

    @Override
    public void run() 
    {
    	// Step 0 matches no case in SettingToastRunnable, so this post has no visible effect.
    	this.settingActivity.callbackHandler.post(new SettingToastRunnable(this.settingActivity, 0));
		
        CacheCleaner.clearAppCache(this.settingActivity);
        
        // Step 1 runs on the handler's thread, toasts the activity's current s, and starts
        // SettingUpdateCheckThread.
        this.settingActivity.callbackHandler.post(new SettingToastRunnable(this.settingActivity, 1));
    }
}
