// Stand-in for the pull-to-refresh library's base view (an outside library, not served here): holds
// one refreshable view; a drag down from its start or up from its end, longer than a threshold and
// allowed by the mode, starts a refresh: the current mode tells which pull it was and the listener
// is called. Further pulls wait until onRefreshComplete.
package com.dance.ptrlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private final T refreshableView;
	private final float threshold;
	private RefreshMode mode = RefreshMode.PULL_FROM_START;
	private RefreshMode currentMode = RefreshMode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private boolean refreshing;
	private float downY;
	private boolean downAtStart;
	private boolean downAtEnd;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = 48 * context.getResources().getDisplayMetrics().density;
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(RefreshMode mode) {
		this.mode = mode;
		currentMode = mode == RefreshMode.BOTH ? RefreshMode.PULL_FROM_START : mode;
	}

	public final RefreshMode getMode() {
		return mode;
	}

	public final RefreshMode getCurrentMode() {
		return currentMode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downAtStart = isReadyForPullStart();
			downAtEnd = isReadyForPullEnd();
			break;
		case MotionEvent.ACTION_UP:
			float dy = event.getY() - downY;
			if (!refreshing && dy > threshold && downAtStart && mode.permitsPullFromStart()) {
				refresh(RefreshMode.PULL_FROM_START);
			} else if (!refreshing && -dy > threshold && downAtEnd && mode.permitsPullFromEnd()) {
				refresh(RefreshMode.PULL_FROM_END);
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private void refresh(RefreshMode pulled) {
		currentMode = pulled;
		refreshing = true;
		if (listener != null) {
			listener.onRefresh(this);
		}
	}
}
