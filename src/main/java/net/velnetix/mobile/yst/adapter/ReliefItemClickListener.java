/*
 * Click handler bound to one row position; it passes that position to ReliefBillAdapter's listener
 * through onItemChanged.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;

class ReliefItemClickListener implements View.OnClickListener {
    final ReliefBillAdapter adapter;
    private final int position;

    ReliefItemClickListener(final ReliefBillAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        adapter.listener.onItemChanged(this.position);
    }
}
