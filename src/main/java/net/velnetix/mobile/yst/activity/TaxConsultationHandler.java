/*
 * Handler tied to TaxConsultationActivity whose handleMessage ignores every message; Runnables
 * posted to it still run.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

class TaxConsultationHandler extends Handler
{
	final TaxConsultationActivity taxConsultationActivity;
	TaxConsultationHandler(TaxConsultationActivity activity)
	{
		this.taxConsultationActivity = activity;
	}

    @Override
    public void handleMessage(Message msg)
    {
    }
}
