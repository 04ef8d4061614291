/*
 * Declares one callback, onIndexChanged, that passes a single int index.
 */
package net.velnetix.mobile.yst.adapter;

public interface OnIndexChangeListener {
	public void onIndexChanged(int index);
}
