/*
 * Deletes an upload entry by index from the shared list, hands the list back to the grid adapter
 * and asks it to redraw.
 */
package net.velnetix.mobile.yst.adapter;

import java.util.ArrayList;

class UploadRemoveListener implements ItemDeleteListener {
   final OnlineQueryAdapter owner;
    private final ArrayList list;
    private final GridViewUploadAdapter adapter;

    UploadRemoveListener(OnlineQueryAdapter onlineQueryAdapter, ArrayList list, GridViewUploadAdapter adapter) {
        this.owner = onlineQueryAdapter;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemDelete(int position) {
        // Removes by index; a position outside the list throws IndexOutOfBoundsException.
        list.remove(position);
        adapter.setFiles(list);
        adapter.notifyDataSetChanged();
    }
}
