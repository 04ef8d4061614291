/*
 * Lists push messages with a title, a labelled send time and a dot that marks unread entries.
 * setMessages stores the caller's list, and a null list shows as empty. getView fills a recycled
 * or new row through a holder cached on the view tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.PushMessageBean.PushMessageData;

public class PushMessageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PushMessageData> messages;
    private PushMessageHolder holder;

    public PushMessageAdapter(Context context) {
        this.context = context;
    }

    private PushMessageHolder getHolder(View v) {
        PushMessageHolder holder = (PushMessageHolder) v.getTag();
        if (holder == null) {
            holder = new PushMessageHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    public PushMessageData getMessage(int position) {
        return messages.get(position);
    }

    public void setMessages(ArrayList<PushMessageData> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pushmessage, null);
        }
        holder = getHolder(convertView);
        PushMessageData data = getMessage(position);
        // A null title or time field is shown as empty text rather than the word null.
        holder.title.setText(data.getTZXX_BT() == null ? "" : data.getTZXX_BT());
        holder.time.setText("推送日期:" + (data.getFSSJ() == null ? "" : data.getFSSJ()));
        // Only a status of exactly "1" hides the dot; null or any other value shows it. Both
        // branches set the visibility because recycled rows keep the previous state, and INVISIBLE
        // keeps the dot's space so the row layout does not shift.
        if (data.getYDZT() != null && data.getYDZT().equals("1")) {
            holder.dot.setVisibility(View.INVISIBLE);
        } else {
            holder.dot.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
