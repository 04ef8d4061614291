/*
 * Callback that HomeGridAdapter calls with the bean whose delete icon was tapped.
 */
package net.velnetix.mobile.yst.adapter;

import net.velnetix.mobile.yst.bean.GridViewBean;

public interface GridItemListener {
	void onItemDelete(GridViewBean bean);
}
