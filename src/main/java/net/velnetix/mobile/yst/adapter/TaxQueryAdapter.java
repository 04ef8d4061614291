/*
 * Fills server2_list1checkout rows from Tax_queryBean items with declaration date, declaration
 * state, tax type and period, reusing each row's TaxQueryHolder from the view tag. The state text
 * is coloured green or red when it equals the success or failure string. Any other state text gets
 * the colour the layout gave it, kept in defaultStateColors.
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

public class TaxQueryAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Tax_queryBean> beans;
	private TaxQueryHolder holder;
	/**
	 * The state view's colours as inflated, captured before any bind changes them, so rows with
	 * other states can be reset.
	 */
	private ColorStateList defaultStateColors;

	public TaxQueryAdapter(Context context) {
		this.context = context;
	}

	/** 使用ViewHolder的方式提高ListView响应速率 */
	private TaxQueryHolder getHolder(View v) {
		TaxQueryHolder holder = (TaxQueryHolder) v.getTag();
		if (holder == null) {
			holder = new TaxQueryHolder(this, v);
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
		if (view == null) view = View.inflate(context, R.layout.server2_list1checkout, null);
		holder = getHolder(view);
		// Captured only from a freshly inflated view or while still unset, because a recycled view
		// may already carry green or red.
		if (convertView == null || defaultStateColors == null) defaultStateColors = holder.reportState.getTextColors();
		Tax_queryBean bean = getBean(position);
		//申报日期
		String date=bean.getSBRQ();
		// A date of 10 characters or more is cut to its first 10. A shorter date is shown as
		// empty.
		if(date.length()>=10){
			date=date.substring(0, 10);
		}else date="";
		holder.reportDate.setText(date);
		//申报情况
		if(bean.getSBJG_MS().equals("")){
			holder.reportState.setText("未申报");
		}else{
		holder.reportState.setText(bean.getSBJG_MS());
		}
		// The colour comes from comparing the shown text with string resources. Other text gets
		// the layout's default colour.
		if(holder.reportState.getText().toString().equals(context.getResources().getString(R.string.success))){
			holder.reportState.setTextColor(context.getResources().getColor(R.color.state_green));
		}else if(holder.reportState.getText().toString().equals(context.getResources().getString(R.string.yst_the_declaration_of_false))){
			holder.reportState.setTextColor(context.getResources().getColor(R.color.state_red));
		}else{
			holder.reportState.setTextColor(defaultStateColors);
		}
		//税种
		holder.taxText.setText(bean.getNSRLX_MC());
		//所属时间
		holder.periodText.setText(bean.getSSSQ_Q()+context.getResources().getString(R.string.to)+bean.getSSSQ_Z());
		return view;
	}


}
