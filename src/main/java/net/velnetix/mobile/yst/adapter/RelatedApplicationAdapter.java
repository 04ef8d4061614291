/*
 * Fills related_application rows, one per Related_applicationBean, with business name, category,
 * entry date, current node and next step. getView inflates only when no view is given, and
 * getHolder reuses the RelatedApplicationHolder kept as the view's tag. Views are reused, so every
 * text is set on each bind, including the reset of the next-step text, and no text from an earlier
 * row stays behind.
 */
package net.velnetix.mobile.yst.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Related_applicationBean;

public class RelatedApplicationAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Related_applicationBean> beans;
	/**
	 * Holder of the row last bound; getView overwrites it on each call.
	 */
	private RelatedApplicationHolder holder;

	public RelatedApplicationAdapter(Context context) {
		this.context = context;
	}

	/** 使用ViewHolder的方式提高ListView响应速率 */
	private RelatedApplicationHolder getHolder(View v) {
		RelatedApplicationHolder holder = (RelatedApplicationHolder) v.getTag();
		if (holder == null) {
			holder = new RelatedApplicationHolder(this, v);
			v.setTag(holder);
		}
		return holder;
	}

	public Related_applicationBean getBean(int position) {
		return beans.get(position);
	}

	/** 设置数据 */
	public void setBeans(ArrayList<Related_applicationBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list stays empty until setBeans is called.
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

	/**
	 * Binds the bean at position into the holder's views; position must be below getCount, since
	 * getBean does not check it.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) view = View.inflate(context, R.layout.related_application, null);
		holder = getHolder(view);
		Related_applicationBean bean = getBean(position);
		// 当前状态
		holder.currentState.setText(bean.getNODE_NAME());
		// The state colour comes from comparing the node name with string resources. A name that
		// matches none is shown in black.
		if(bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.begin))){
			holder.currentState.setTextColor(context.getResources().getColor(R.color.state1));
		}else if(bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.accept))){//受理
			holder.currentState.setTextColor(context.getResources().getColor(R.color.state3));
		}else if(bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.end))){//结束
			holder.currentState.setTextColor(context.getResources().getColor(R.color.state5));
		}else{
			// The black branch also resets a recycled row whose last current state was coloured.
			holder.currentState.setTextColor(context.getResources().getColor(R.color.black));
		}
		// 业务名称
		holder.businessName.setText(bean.getYW_MC());
		// 业务类别
		holder.category.setText(bean.getYWDL_MC());
		// 录入日期
		holder.dateEntry.setText(bean.getLRRQ());
		// The next step comes from TYPE: "0" is accept, "1" is end, "9" is none. Any other code
		// shows no next-step text.
		holder.nextSection.setText("");
		// The three checks are separate ifs, but the codes differ, so at most one matches; getTYPE
		// must not return null, since equals is called on it.
		if(bean.getTYPE().equals("0")){
			holder.nextSection.setText("受理");
			// The next-step colours match the current-state colours for the same step: state3 for
			// accept and state5 for end.
			holder.nextSection.setTextColor(context.getResources().getColor(R.color.state3));
		}
		if(bean.getTYPE().equals("1")){
			holder.nextSection.setText("结束");
			holder.nextSection.setTextColor(context.getResources().getColor(R.color.state5));
		}
		if(bean.getTYPE().equals("9")){
			holder.nextSection.setText("无");
			holder.nextSection.setTextColor(context.getResources().getColor(R.color.black));
		}
		return view;
	}
}
