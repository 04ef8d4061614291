/*
 * Callback reporting a new integer state for the row at a position.
 */
package net.velnetix.mobile.yst.adapter;

public interface ValueChangeListener {
    public void onValueChanged(int position, int newState);
}
