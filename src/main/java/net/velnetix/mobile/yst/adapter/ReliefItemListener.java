/*
 * Callback that ReliefBillAdapter calls with the row position when a row's nature cell is tapped.
 */
package net.velnetix.mobile.yst.adapter;

public interface ReliefItemListener {
    void onItemChanged(int position);
}
