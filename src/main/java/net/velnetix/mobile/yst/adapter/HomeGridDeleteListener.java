/*
 * Click handler bound to one grid position: it looks up that position's bean in HomeGridAdapter
 * and hands it to the adapter's listener through onItemDelete.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;

class HomeGridDeleteListener implements View.OnClickListener {
    final HomeGridAdapter adapter;
    private final int position;

    HomeGridDeleteListener(final HomeGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        adapter.listener.onItemDelete(adapter.getBean(this.position));
    }
}
