// Stand-in for the pull-to-refresh library's mode (an outside library, not served here): which
// pulls a list answers, and, as its current mode, which pull started the refresh.
package com.dance.ptrlib;

public enum RefreshMode {
	DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

	boolean permitsPullFromStart() {
		return this == PULL_FROM_START || this == BOTH;
	}

	boolean permitsPullFromEnd() {
		return this == PULL_FROM_END || this == BOTH;
	}
}
