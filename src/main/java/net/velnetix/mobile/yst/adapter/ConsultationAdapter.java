/*
 * Binds consultation records to list rows showing title, question number, reply status and the
 * consult and reply dates. The list is set with setItems; getView reuses or inflates a row, gets
 * its holder from the view tag, and fills each field from the record, using empty text where title
 * or number is null. A reply flag of "1" marks the row as answered, with the tail of the status
 * text coloured blue.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Consultation;
import net.velnetix.mobile.yst.util.DateHelper;

/**
 * 企业咨询列表适配器
 */
public class ConsultationAdapter extends BaseAdapter {
	private ArrayList<Consultation> items;
    private Context context;
    private ConsultationHolder holder;
    
    public ConsultationAdapter(Context context) {
    	this.context = context;
    }
    
    private ConsultationHolder obtainHolder(View convertView) {
    	ConsultationHolder holder = (ConsultationHolder) convertView.getTag();
    	if (holder == null) {
    		holder = new ConsultationHolder(this, convertView);
    		convertView.setTag(holder);
    	}
    	return holder;
    }
    
	public Consultation getItemAt(int position) {
        return items.get(position);
    }
	
	public void setItems(ArrayList<Consultation> items) {
        this.items = items;
    }

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_consultation, null);
        }
        holder = obtainHolder(convertView);
		Consultation consultation = getItemAt(position);
		// A null title becomes empty text, so a recycled row does not keep the previous record's
		// title.
		holder.titleView.setText(consultation.getNSZX_BT() == null ? "" :consultation.getNSZX_BT());
		
		// Only the exact string "1" counts as answered; null or any other value falls to the
		// unanswered text.
		if(consultation.getHFBZ()!=null && consultation.getHFBZ().equals("1")){
			String state=context.getResources().getString(R.string.state)+context.getResources().getString(R.string.states);
			SpannableStringBuilder stylesn = new SpannableStringBuilder(state);
			// Colours the last three characters of the combined text; for a length of 8 the span
			// covers indices 5 up to 8.
			stylesn.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.calendar_blue)),
					state.length() - 3, state.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.statusView.setText(stylesn);
		}else{
			holder.statusView.setText(context.getResources().getString(R.string.state)+context.getResources().getString(R.string.no_states));

		}

		// Both dates pass through DateHelper.formatDateOnly and are prefixed by their labels.
		holder.createTimeView.setText(context.getResources().getString(R.string.time1)+DateHelper.formatDateOnly(consultation.getZXRQ()));
		holder.replyTimeView.setText(context.getResources().getString(R.string.time2)+DateHelper.formatDateOnly(consultation.getHFRQ()));
		holder.numberView.setText(context.getResources().getString(R.string.question_num)+(consultation.getNSZX_ID() == null ? "" :consultation.getNSZX_ID()));
		return convertView;
	}

}
