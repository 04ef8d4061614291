/*
 * Copies a CheckBox's checked state into its GridViewBean on every click; the clicked view must be
 * a CheckBox.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.CheckBox;

import net.velnetix.mobile.yst.bean.GridViewBean;

class GridItemSelectListener implements View.OnClickListener {

	final GridViewAdapter adapter;
	private final GridViewBean bean;

	GridItemSelectListener(GridViewAdapter adapter, GridViewBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The click is delivered after the box toggles, so isChecked already gives the new state.
		if (((CheckBox) v).isChecked()) {
			bean.setSelect(true);
		} else {
			bean.setSelect(false);
		}
	}
}
