package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import net.velnetix.mobile.yst.R;

/**
 * Runs on callbackHandler; step 1 reports the cleared cache, step 2 a failed update check, and other
 * steps do nothing.
 */
class SettingToastRunnable implements Runnable
{
	final Setting_Activity settingActivity;
    private int step;
	SettingToastRunnable(Setting_Activity activity, int step)
	{
		this.settingActivity = activity;
		this.step = step;
	}
	
    @Override
    public void run() 
    {
    	switch(this.step)
    	{
    	case 1:
    		//清理完成
    		Toast.makeText(this.settingActivity, this.settingActivity.s, Toast.LENGTH_SHORT).show();
    		// Recomputes the cache size after the clear toast.
    		new SettingUpdateCheckThread(this.settingActivity).start();
    		break;
    	case 2:
    		//检查更新失败
    		Toast.makeText(this.settingActivity, this.settingActivity.resources.getString(R.string.yst_check_the_update_failed), Toast.LENGTH_SHORT).show();
    		break;
    	}
    }
}
