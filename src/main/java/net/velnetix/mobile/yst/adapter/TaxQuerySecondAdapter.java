/*
 * Binds rows the same way as TaxQueryAdapter, but into the server2_list2checkout layout. The view
 * held as dateView receives the period text and periodView receives the date. The state text is
 * coloured green, red, or the default colour captured from a freshly inflated row.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBean;

public class TaxQuerySecondAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Tax_queryBean> beans;
	private ReportViewHolder holder;
	/**
	 * Colours of the state view as inflated; refreshed each time a new row is created.
	 */
	private ColorStateList defaultStateColors;

	public TaxQuerySecondAdapter(Context context) {
		this.context = context;
	}

	/** 使用ViewHolder的方式提高ListView响应速率 */
	private ReportViewHolder getHolder(View v) {
		ReportViewHolder holder = (ReportViewHolder) v.getTag();
		if (holder == null) {
			holder = new ReportViewHolder(this, v);
			v.setTag(holder);
		}
		return holder;
	}

	public Tax_queryBean getBean(int position) {
		return beans.get(position);
	}

	/** 设置数据 */
	public void setBeans(ArrayList<Tax_queryBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getBean(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) view = View.inflate(context, R.layout.server2_list2checkout, null);
		holder = getHolder(view);
		// Only a freshly inflated view still has the layout's colour, because a recycled one may
		// be green or red.
		if (convertView == null) defaultStateColors = holder.stateView.getTextColors();
		Tax_queryBean bean = getBean(position);
		// Takes the first 10 characters of the date, so SBRQ must be at least 10 long, since
		// substring throws on a shorter string.
		String date=bean.getSBRQ().substring(0,10);
		String periodTxt =bean.getSSSQ_Q()+context.getResources().getString(R.string.to)+bean.getSSSQ_Z();//所属时间
		holder.dateView.setText(periodTxt);
		//申报情况
		if(bean.getSBJG_MS().equals("")){
			holder.stateView.setText("未申报");
		}else{
		holder.stateView.setText(bean.getSBJG_MS());
		}
		if(holder.stateView.getText().toString().equals(context.getResources().getString(R.string.success))){
			holder.stateView.setTextColor(context.getResources().getColor(R.color.state_green));
		}else if(holder.stateView.getText().toString().equals(context.getResources().getString(R.string.yst_the_declaration_of_false))){
			holder.stateView.setTextColor(context.getResources().getColor(R.color.state_red));
		}else{
			// Resets a recycled row whose previous state was coloured.
			holder.stateView.setTextColor(defaultStateColors);
		}
		holder.taxView.setText(bean.getNSRLX_MC());
		holder.periodView.setText(date);
		return view;
	}


}
