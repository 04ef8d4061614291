/*
 * Handler for Setting_Activity that, for message what 0, reads an UpdadeBean from obj and shows an
 * UpdateDialog for it; other messages are ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.update.UpdadeBean;
import net.velnetix.mobile.yst.update.UpdateDialog;

class SettingUpdateHandler extends Handler
{
	final Setting_Activity settingActivity;
	SettingUpdateHandler(Setting_Activity activity)
	{
		this.settingActivity = activity;
	}

    @Override
    public void handleMessage(Message msg) 
    {
        switch (msg.what)
        {
            case 0:
            	// The cast throws ClassCastException if obj holds any other type.
            	UpdadeBean picker = (UpdadeBean)msg.obj;
            	new UpdateDialog(this.settingActivity, picker).show();
            	break;
        }
        super.handleMessage(msg);            
    }
}
