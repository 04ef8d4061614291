/*
 * Finds the five TextViews of a related_application row once, when the row is first bound, and
 * keeps them with the adapter for reuse.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class RelatedApplicationHolder {

	public RelatedApplicationHolder(RelatedApplicationAdapter adapter, View v) {
		this.adapter = adapter;
		// Each id must exist in the inflated layout; otherwise findViewById leaves the field null
		// and binding the row fails.
		businessName = (TextView) v.findViewById(R.id.business_name);
		category = (TextView) v.findViewById(R.id.category);
		dateEntry = (TextView) v.findViewById(R.id.date_entry);
		
		currentState = (TextView) v.findViewById(R.id.current_state);
		nextSection = (TextView) v.findViewById(R.id.next_section);
	}
	final RelatedApplicationAdapter adapter;
	/**  业务名称*/
	TextView businessName;
	/**  业务类别*/
	TextView category;
	/**  录入日期*/
	TextView dateEntry;
	/**  当前状态*/
	TextView currentState;
	/**  下一环节*/
	TextView nextSection;
}
