// Stand-in for the pull-to-refresh library's listener (an outside library, not served here).
package com.dance.ptrlib;

import android.view.View;

public interface OnRefreshListener<V extends View> {
	void onRefresh(PullToRefreshBase<V> refreshView);
}
