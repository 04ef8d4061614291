/*
 * Handler tied to Returns_query_Activity whose handleMessage ignores every message; Runnables
 * posted to it still run.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class ReturnsQueryHandler extends Handler
{
	final Returns_query_Activity returnsQueryActivity;
	ReturnsQueryHandler(Returns_query_Activity activity)
	{
		this.returnsQueryActivity = activity;
	}

    @Override
    public void handleMessage(Message msg)
    {
    }
}
