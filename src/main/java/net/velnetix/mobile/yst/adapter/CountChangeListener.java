/*
 * Callback interface that is handed an updated int count.
 */
package net.velnetix.mobile.yst.adapter;

public interface CountChangeListener {

  void onCountChanged(int count);

}
