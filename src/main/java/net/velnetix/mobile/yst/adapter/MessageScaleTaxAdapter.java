/*
 * Binds each MessageScaleTaxList.Body to a row of five labelled amounts, where field 3 is field 1
 * minus field 2 and field 5 is derived from field 3. getView rebinds the row's fields, then wires
 * one TextWatcher per EditText. Typing in field 1 or 2 rewrites field 3, the change to field 3
 * rewrites field 5, and each watcher writes its field back into the body at that position.
 * Watchers are stored in each EditText's tag under its view id, so a recycled row can drop the
 * previous row's watchers before new ones are added. Clicking the code text reports the position
 * to the PositionCallback given to setListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList;

public class MessageScaleTaxAdapter extends BaseAdapter {
	private Context context;
	ArrayList<MessageScaleTaxList.Body> bodies;
	/**
	 * Must be set before the code text is clicked, because the click handler calls it without a
	 * null check.
	 */
	PositionCallback listener;
	public MessageScaleTaxAdapter(Context context) {
		this.context=context;
	}
	
	public MessageScaleTaxList.Body getBody(int position) {
		return bodies.get(position);
	}

	public void setBodies(ArrayList<MessageScaleTaxList.Body> bodies) {
		this.bodies=bodies;
	}

	public void setListener(PositionCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return bodies==null? 0: bodies.size();
	}

	@Override
	public Object getItem(int position) {
		return getBody(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView==null){
			convertView = View.inflate(context, R.layout.relief_item, null);
		}
		TextView natureCode= (TextView) convertView.findViewById(R.id.nature_code);
		TextView natureTxt= (TextView) convertView.findViewById(R.id.nature_txt);
		natureTxt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onItemChanged(position);
			}
		});
		TextView firstRowTxt= (TextView) convertView.findViewById(R.id.first_row);
		EditText firstRowEdt= (EditText) convertView.findViewById(R.id.first_row_txt);
		TextView twoRowTxt= (TextView) convertView.findViewById(R.id.two_row);
		EditText twoRowEdt= (EditText) convertView.findViewById(R.id.two_row_txt);
		TextView threeRowTxt= (TextView) convertView.findViewById(R.id.three_row);
		EditText threeRowEdt= (EditText) convertView.findViewById(R.id.three_row_txt);
		TextView fourRowTxt= (TextView) convertView.findViewById(R.id.four_row);
		EditText fourRowEdt= (EditText) convertView.findViewById(R.id.four_row_txt);
		TextView fiveRowTxt= (TextView) convertView.findViewById(R.id.five_row);
		EditText fiveRowtext= (EditText) convertView.findViewById(R.id.five_row_txt);
		// Without this, a recycled row would keep watchers for its old position, and the setText
		// calls below would write into, and recompute, the previous body.
		detachWatcher(firstRowEdt);
		detachWatcher(twoRowEdt);
		detachWatcher(threeRowEdt);
		detachWatcher(fourRowEdt);
		detachWatcher(fiveRowtext);
		final MessageScaleTaxList.Body body=getBody(position);
		natureCode.setText("免税性质代码：");
		firstRowTxt.setText("免征增值税项目销售额（1）：");
		twoRowTxt.setText("免税销售额扣除项目本期实际扣除金额（2）：");
		threeRowTxt.setText("扣除后免税销售额（3=1-2）：");
		fourRowTxt.setText("免税销售额对应的进项税额（4）：");
		fiveRowTxt.setText("免税额（5）：");
		
		// Watchers from an earlier binding are removed above, and each field gets its stored value
		// before its own watcher is added, so filling the row does not recompute 3 or 5.
		natureTxt.setText(body.getXZDM());
		firstRowEdt.setText(body.getCOL1());
		attachWatcher(firstRowEdt, new ReliefSubtrahendWatcher(this, twoRowEdt, threeRowEdt,position));
		twoRowEdt.setText(body.getCOL2());
		attachWatcher(twoRowEdt, new ReliefMinuendWatcher(this, firstRowEdt, threeRowEdt,position));
		threeRowEdt.setText(body.getCOL3());
		// Field 3 is not typed into. It changes only through the watchers on fields 1 and 2, and
		// each change passes on to field 5 through field 3's own watcher.
		threeRowEdt.setEnabled(false);
		attachWatcher(threeRowEdt, new ReliefTaxWatcher(this, fiveRowtext,position));
		fourRowEdt.setText("--");
		fourRowEdt.setEnabled(false);
		attachWatcher(fourRowEdt, new ReliefInputTaxWatcher(this, position));
		fiveRowtext.setText(body.getCOL5());
		attachWatcher(fiveRowtext, new ReliefExemptTaxWatcher(this, position));
		return convertView;
	}

	private static void detachWatcher(EditText edit) {
		// The slot is keyed by the field's view id, so each EditText holds at most one watcher
		// that this adapter can find and remove.
		Object old = edit.getTag(edit.getId());
		if (old instanceof TextWatcher) {
			edit.removeTextChangedListener((TextWatcher) old);
		}
	}

	private static void attachWatcher(EditText edit, TextWatcher watcher) {
		edit.addTextChangedListener(watcher);
		edit.setTag(edit.getId(), watcher);
	}
}
