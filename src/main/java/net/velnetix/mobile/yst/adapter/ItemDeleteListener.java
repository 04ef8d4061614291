/*
 * Callback interface told the position of the item to delete.
 */
package net.velnetix.mobile.yst.adapter;

public interface ItemDeleteListener {

  public void onItemDelete(int position);

}
