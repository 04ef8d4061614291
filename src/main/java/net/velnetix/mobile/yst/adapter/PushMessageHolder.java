/*
 * Keeps the title, time and unread-dot views of one push-message row, found once by id, with a
 * reference to the adapter that created it.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class PushMessageHolder {
    final PushMessageAdapter adapter;
    TextView title;
    TextView time;
    ImageView dot;

    public PushMessageHolder(PushMessageAdapter adapter, View v) {
        this.adapter = adapter;
        title = (TextView) v.findViewById(R.id.upcoming_txt);
        time = (TextView) v.findViewById(R.id.upcoming_time);
        dot = (ImageView) v.findViewById(R.id.upcoming_layout);
    }
}
