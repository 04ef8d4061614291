/*
 * Applies a loaded MessageScaleTaxList to ScaleTaxFragment on the handler's thread. It stores the
 * report, fills the date range text, and splits the body rows into the fragment's tax and exempt
 * lists. It then re-checks the current_amount tab so that ScaleTaxCheckListener binds the fresh
 * rows. Only what 1 is handled.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList.Body;

class ScaleTaxHandler extends Handler
{
	final ScaleTaxFragment scaleTaxFragment;
	ScaleTaxHandler(ScaleTaxFragment f)
	{
		this.scaleTaxFragment = f;
	}

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                this.scaleTaxFragment.report = (MessageScaleTaxList) msg.obj;
                if(this.scaleTaxFragment.report != null)
                {
	                // Null bounds become empty strings, so a report with only an end date shows
	                // the yst_to text followed by that end.
	                this.scaleTaxFragment.dateText.setText((this.scaleTaxFragment.report.getSSSQ_Q() == null ? "" : this.scaleTaxFragment.report.getSSSQ_Q())+this.scaleTaxFragment.getResources().getString(R.string.yst_to)+(this.scaleTaxFragment.report.getSSSQ_Z() == null ? "" : this.scaleTaxFragment.report.getSSSQ_Z()));
	                
	                // Both lists are emptied first so a new report replaces the old rows instead
	                // of adding to them.
	                this.scaleTaxFragment.taxItems.clear();
	                this.scaleTaxFragment.exemptItems.clear();
	                
	            	if(this.scaleTaxFragment.report.getBODY() != null)
	            	{
						for(Body b : this.scaleTaxFragment.report.getBODY())
						{
							// Rows whose LM is "1" go to taxItems and rows whose LM is "2" go to
							// exemptItems; a null or any other LM is dropped.
							if(b.getLM() != null && b.getLM().equals("1"))
							{
								this.scaleTaxFragment.taxItems.add(b);
							}
							else if(b.getLM() != null && b.getLM().equals("2"))
							{
								this.scaleTaxFragment.exemptItems.add(b);
							}
						}
	            	}
	            	
	            	// Binding happens in ScaleTaxCheckListener; RadioGroup fires no change if
	            	// current_amount is already checked, so the check is cleared first.
	            	if(this.scaleTaxFragment.auditRadioGroup.getCheckedRadioButtonId() == R.id.current_amount)
	            	{
	            		this.scaleTaxFragment.auditRadioGroup.clearCheck();
	            	}
	            	this.scaleTaxFragment.auditRadioGroup.check(R.id.current_amount);
                }
                
            	break;
        }
        super.handleMessage(msg);
    }
}
