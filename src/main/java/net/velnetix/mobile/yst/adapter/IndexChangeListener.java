/*
 * Callback interface that is handed a new int index.
 */
package net.velnetix.mobile.yst.adapter;

public interface IndexChangeListener {

  void onIndexChanged(int index);

}
