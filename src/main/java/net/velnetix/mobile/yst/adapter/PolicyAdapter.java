/*
 * Shows ZhengCe entries as one-line rows in item_zhengce, each title followed by two spaces and
 * its WD_FBRQ value, with that trailing part styled through spans. Rows are recycled with a
 * PolicyHolder kept in the view tag, and setPolicies swaps in a new list; a null list yields no
 * rows.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ZhengCe;

public class PolicyAdapter extends BaseAdapter {

	private ArrayList<ZhengCe> policies;
	private Context context;
	private PolicyHolder holder;

	public PolicyAdapter(Context context) {
		this.context =context;
	}
	
	private PolicyHolder getHolder(View convertView) {
		PolicyHolder holder = (PolicyHolder) convertView.getTag();
		if(holder==null) {
			holder = new PolicyHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ZhengCe getPolicy(int position) {
		return policies.get(position);
	}

	public void setPolicies(ArrayList<ZhengCe> policys) {
		this.policies = policys;
	}

	@Override
	public int getCount() {
		return policies == null ? 0 : policies.size();
	}

	@Override
	public Object getItem(int position) {
		return getPolicy(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = View.inflate(context, R.layout.item_zhengce, null);
		}
		holder = getHolder(convertView);		
		ZhengCe zhengCe = getPolicy(position);
		// The span start is the WD_BT length, so a title "ABC" with WD_FBRQ "X" gives "ABC  X" and
		// spans over indices 3 to 6, covering the two spaces and the date but not the title.
		String text = zhengCe.getWD_BT()+"  "+zhengCe.getWD_FBRQ();
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
		// the date after the title is shown smaller and in grey
		stringBuilder.setSpan(new ForegroundColorSpan(Color.GRAY), zhengCe.getWD_BT().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Size 14 is in density-independent pixels because the second argument is true.
		stringBuilder.setSpan(new AbsoluteSizeSpan(14, true), zhengCe.getWD_BT().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.title.setText(stringBuilder);
		return convertView;
	}

}
