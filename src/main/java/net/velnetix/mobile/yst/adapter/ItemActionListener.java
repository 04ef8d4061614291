/*
 * Callback for edit, delete and select actions on a row position.
 */
package net.velnetix.mobile.yst.adapter;

public interface ItemActionListener {
    public void onItemEdit(int position);
    public void onItemDelete(int position);
    public void onItemSelect(int position);
}
