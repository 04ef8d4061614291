/*
 * Holds the five text views of one consultation row, found once by id when the row is first bound
 * and then reused through the view tag.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class ConsultationHolder {
    final ConsultationAdapter adapter;
    
    TextView titleView;
    TextView numberView;
    TextView statusView;
    TextView createTimeView;
    TextView replyTimeView;

    
    public ConsultationHolder(ConsultationAdapter adapter, View convertView){
        this.adapter = adapter;
        this.titleView = (TextView)convertView.findViewById(R.id.title_txt);
        this.numberView = (TextView)convertView.findViewById(R.id.number_txt);
        this.statusView = (TextView)convertView.findViewById(R.id.status_txt);
        // zxtime_txt receives the consult date and hftime_txt the reply date, as
        // ConsultationAdapter fills them.
        this.createTimeView = (TextView)convertView.findViewById(R.id.zxtime_txt);
        this.replyTimeView = (TextView)convertView.findViewById(R.id.hftime_txt);
    }
}
