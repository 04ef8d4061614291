/*
 * Looks up the title TextView of an item_change row once, when the row is first bound, and keeps
 * it with its adapter for reuse.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class ConsumingOutletsHolder {

	public ConsumingOutletsHolder(ConsumingOutletsAdapter consumingOutletsAdapter, View v) {
		this.adapter = consumingOutletsAdapter;
		titleView = (TextView) v.findViewById(R.id.zhengce_title);
	}

	final ConsumingOutletsAdapter adapter;
	/** 标题 */
	TextView titleView;
}
