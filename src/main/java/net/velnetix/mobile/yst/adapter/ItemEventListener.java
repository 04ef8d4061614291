/*
 * Callback for a selection state change, a move between two positions, and a deletion.
 */
package net.velnetix.mobile.yst.adapter;

public interface ItemEventListener {
	public void onItemSelected(int selectState);
	public void onItemMoved(int startPos,int endPos);
	public void onItemDeleted(int position);
}
