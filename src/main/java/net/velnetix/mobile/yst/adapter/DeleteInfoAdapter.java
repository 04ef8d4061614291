/*
 * Adapts a list of application beans to rows showing serial number, date and a three-stage
 * progress line. getView reuses row views, fetches or creates the holder kept in the view tag,
 * fills it from the bean and stores the position last. The holder's clicks read context, ywName
 * and getBeanAt back from this adapter. ywName is set once and applies to every row.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;

public class DeleteInfoAdapter extends BaseAdapter{
	Context context;
	/**
	 * Overwritten by every getView, so it holds only the last row bound.
	 */
	private DeleteInfoAdapter$ViewHolder holder;
	private ArrayList<ApplicationInfoBean> beans;
	
	//业务类型编码
	String ywName="";

	public DeleteInfoAdapter(Context context,String ywName) {
		super();
		this.context = context;
		this.ywName=ywName;
	}
	
	
	
	/**
	 * 通过ID转换业务名称
	 */
	String codeToName(String id){
		// Maps eight fixed codes to display names through an equals chain; any other code, e.g.
		// "999999", returns "". id must not be null, as equals is called on it.
		String name="";
		if (id.equals("010005")) {
			name="联系方式变更";
		}else if (id.equals("010017")) {
			name="纳税人存款账户账号报告";
		}else if (id.equals("050012")) {
			name="授权（委托）划缴协议";
		}else if (id.equals("030011")) {
			name="增值税专用发票种类及用量调整";
		}else if (id.equals("030002")) {
			name="发票验旧";
		}else if (id.equals("030003")) {
			name="发票领用";
		}else if (id.equals("050066")) {
			name="再次扣款";
		}else if (id.equals("050014")) {
			name="删除申请表";
		}
		return name;
		}

	private DeleteInfoAdapter$ViewHolder getHolder(View convertView) {
		// A fresh view has no tag, so a holder is made and tagged once; later binds of that view
		// reuse it and skip the findViewById calls.
		DeleteInfoAdapter$ViewHolder holder = (DeleteInfoAdapter$ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new DeleteInfoAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ApplicationInfoBean getBeanAt(int position) {
		return beans.get(position);
	}

	public void setBeans(ArrayList<ApplicationInfoBean> beans) {
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return getBeanAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_applications, null);
		}
		holder = getHolder(convertView);
		ApplicationInfoBean bean = getBeanAt(position);
		holder.serialNumberText.setText(context.getResources().getString(R.string.water_account) + bean.getINSTANCE_ID());
		holder.dateText.setText(context.getResources().getString(R.string.application_date) + bean.getLRRQ());
		// A finished application, whose node name equals the end string, gets a gray serial
		// background; any other stage gets blue.
		if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.end))) {
			holder.serialNumberText.setBackgroundResource(R.drawable.btn_shape_application_gary);
		}else {
			holder.serialNumberText.setBackgroundResource(R.drawable.btn_shape_application_blue);
		}
		// The appraise view is reset to GONE on every bind, as a recycled row could still show it
		// from the row it showed before. The receipt code shows for invoice receipt (030003) rows.
		holder.appraiseView.setVisibility(View.GONE);
		holder.zxingView.setVisibility("030003".equals(ywName) ? View.VISIBLE : View.GONE);
		holder.zxingView.setOnClickListener(new ReceiptCodeClickListener(this, bean));
		// The node name picks the current stage: it gets the red dot and current color, the stage
		// after it the blue dot and next color, earlier ones gray; e.g. at accept, begin is gray,
		// accept red and end blue. A name matching none of the three leaves these views as they
		// were.
		if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.begin))) {
			holder.beginText.setTextColor(context.getResources().getColor(R.color.current_state));
			holder.beginImg.setImageResource(R.drawable.dot_red2x);
			holder.acceptText.setTextColor(context.getResources().getColor(R.color.next_state));
			holder.acceptImg.setImageResource(R.drawable.dot_blue2x);
			holder.endText.setTextColor(context.getResources().getColor(R.color.normal_state));
			holder.endImg.setImageResource(R.drawable.dot_gray2x);
		}else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.accept))) {
			holder.beginText.setTextColor(context.getResources().getColor(R.color.normal_state));
			holder.beginImg.setImageResource(R.drawable.dot_gray2x);
			holder.acceptText.setTextColor(context.getResources().getColor(R.color.current_state));
			holder.acceptImg.setImageResource(R.drawable.dot_red2x);
			holder.endText.setTextColor(context.getResources().getColor(R.color.next_state));
			holder.endImg.setImageResource(R.drawable.dot_blue2x);
		}else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.end))) {
			holder.beginText.setTextColor(context.getResources().getColor(R.color.normal_state));
			holder.beginImg.setImageResource(R.drawable.dot_gray2x);
			holder.acceptText.setTextColor(context.getResources().getColor(R.color.normal_state));
			holder.acceptImg.setImageResource(R.drawable.dot_gray2x);
			holder.endText.setTextColor(context.getResources().getColor(R.color.current_state));
			holder.endImg.setImageResource(R.drawable.dot_red2x);
			// Appraise shows only at the end stage with SFPJ equal to "0"; null or any other value
			// keeps the GONE set above.
			if (bean.getSFPJ()!=null && bean.getSFPJ().equals("0")) {
				holder.appraiseView.setVisibility(View.VISIBLE);
			}
		}
		// Stored last, so a tap on this row resolves to this position's bean.
		holder.position = position;
		return convertView;
	}
}
