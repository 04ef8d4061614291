/*
 * Callback interface that is handed a new int position.
 */
package net.velnetix.mobile.yst.adapter;

public interface PositionChangeListener {

  void onPositionChanged(int position);

}
