/*
 * Callback telling the owner which row position a click changed.
 */
package net.velnetix.mobile.yst.adapter;

public interface PositionCallback {
	public void onItemChanged(int position);
}
