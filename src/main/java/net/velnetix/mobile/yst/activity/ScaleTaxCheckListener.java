/*
 * Switches ScaleTaxFragment's single list view between the tax items and the exempt items,
 * recording the choice in taxType as 0 or 1.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.RadioGroup;

import net.velnetix.mobile.yst.R;

class ScaleTaxCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final ScaleTaxFragment scaleTaxFragment;
	ScaleTaxCheckListener(ScaleTaxFragment f)
	{
		this.scaleTaxFragment = f;
	}

	@Override
	public void onCheckedChanged(RadioGroup group_, int checkedId) {
		switch(checkedId){
		case R.id.current_amount:
			this.scaleTaxFragment.taxType = 0;
			// When a list is still null the adapter keeps whatever it held before, yet it is bound
			// and refreshed anyway.
			if(this.scaleTaxFragment.taxItems != null) this.scaleTaxFragment.taxAdapter.setBeans(this.scaleTaxFragment.taxItems, this.scaleTaxFragment.taxType);
			// Both tabs share one ListView, so the adapter must be swapped, not just refreshed.
			this.scaleTaxFragment.listView.setAdapter(this.scaleTaxFragment.taxAdapter);
			this.scaleTaxFragment.taxAdapter.notifyDataSetChanged();
			break;
		case R.id.cumulative_year:
			this.scaleTaxFragment.taxType = 1;
			if(this.scaleTaxFragment.exemptItems != null) this.scaleTaxFragment.exemptAdapter.setBodies(this.scaleTaxFragment.exemptItems);
			this.scaleTaxFragment.listView.setAdapter(this.scaleTaxFragment.exemptAdapter);
			this.scaleTaxFragment.exemptAdapter.notifyDataSetChanged();
			break;
		}
		
	}

}
