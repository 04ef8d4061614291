/*
 * Finds the date, state, tax type and period TextViews of a server2_list1checkout row once and
 * keeps them for reuse by TaxQueryAdapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class TaxQueryHolder {

	public TaxQueryHolder(TaxQueryAdapter taxQueryAdapter, View v) {
		this.adapter = taxQueryAdapter;
		reportDate = (TextView) v.findViewById(R.id.report_date);
		reportState = (TextView) v.findViewById(R.id.report_state);
		// Each id must match the layout, since a missing id leaves the field null and binding the
		// row fails.
		taxText = (TextView) v.findViewById(R.id.taxe_txt);
		periodText = (TextView) v.findViewById(R.id.respective_period_txt);
	}

	final TaxQueryAdapter adapter;
	/** 申报日期 */
	TextView reportDate;
	/** 申报情况 */
	TextView reportState;
	/** 税   种*/
	TextView taxText;
	/** 所属时间 */
	TextView periodText;

}
