/*
 * Handler tied to TaxCodeDetailsActivity whose handleMessage ignores every message; Runnables
 * posted to it still run.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class TaxCodeDetailsHandler extends Handler
{
	final TaxCodeDetailsActivity taxCodeDetailsActivity;
	TaxCodeDetailsHandler(TaxCodeDetailsActivity activity)
	{
		this.taxCodeDetailsActivity = activity;
	}

    @Override
    public void handleMessage(Message msg)
    {
    }
}
