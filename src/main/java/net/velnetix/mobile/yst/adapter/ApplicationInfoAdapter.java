/*
 * Binds a list of ApplicationInfoBean records to rows showing the instance id, entry date, current
 * node and next node. getView reuses a recycled row through a holder stored in the view's tag. It
 * compares each node name against string resources to pick a state colour, and shows the appraise
 * label only for finished applications whose SFPJ is "0". The holder's position is set on each
 * bind, so its click handlers open screens for the right record.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;

/**
 * 申请信息列表
 */
public class ApplicationInfoAdapter extends BaseAdapter {

	Context context;
	/**
	 * Null until setItems is called, and getCount reports zero rows until then.
	 */
	private ArrayList<ApplicationInfoBean> items;
	private ApplicationInfoAdapter$ViewHolder holder;
	// Status text colours of a freshly inflated row, restored for unknown node names.
	private ColorStateList defaultStatusColors;

	public ApplicationInfoAdapter(Context context) {
		this.context = context;
	}

	public void setItems(ArrayList<ApplicationInfoBean> items) {
		this.items = items;
	}

	/**
	 * Creates a holder only for a view that has none in its tag, so each inflated row gets one
	 * holder for its lifetime. The first such row supplies the default colours before getView has
	 * recoloured anything.
	 */
	private ApplicationInfoAdapter$ViewHolder findHolder(View view) {
		ApplicationInfoAdapter$ViewHolder holder = (ApplicationInfoAdapter$ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ApplicationInfoAdapter$ViewHolder(this, view);
			view.setTag(holder);
			if (defaultStatusColors == null) {
				defaultStatusColors = holder.progressStatusView.getTextColors();
			}
		}
		return holder;
	}

	/**
	 * There is no bounds or null check, so callers must pass a position below getCount.
	 */
	public ApplicationInfoBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_application, null);
		}
		holder = findHolder(convertView);
		ApplicationInfoBean bean = getBean(position);
		holder.serialNumberView.setText(bean.getINSTANCE_ID());
		holder.dateView.setText(bean.getLRRQ());
		holder.nextLinkStatusView.setText(bean.getNEXT_NODE_NAME());

		holder.progressStatusView.setText(bean.getNODE_NAME());
		// 判断节点名称改变文本颜色
		if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.begin))) {
			// Every branch sets the appraise visibility and the colour explicitly, because a
			// recycled row still holds the previous record's values.
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(context.getResources().getColor(R.color.state1));
		} else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.apply))) {
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(context.getResources().getColor(R.color.state2));
		} else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.examine))) {
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(context.getResources().getColor(R.color.state3));

		} else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.accept))) {
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(context.getResources().getColor(R.color.state4));

		} else if (bean.getNODE_NAME().toString().equals(context.getResources().getString(R.string.end))) {
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(context.getResources().getColor(R.color.state5));
			// The appraise label shows only when the node is the end node and SFPJ equals "0". For
			// example, a node name equal to R.string.end with SFPJ "1" keeps the label hidden.
			if (null != bean.getSFPJ() && bean.getSFPJ().equals("0")) {
				holder.appraiseView.setVisibility(View.VISIBLE);
			}
		} else {
			// A node name matching none of the five resources shows the R.string.none text in the
			// layout's default colour. For example, a node name "X" displays the none string
			// rather than "X".
			holder.appraiseView.setVisibility(View.GONE);
			holder.progressStatusView.setTextColor(defaultStatusColors);
			holder.progressStatusView.setText(context.getResources().getString(R.string.none));
		}

		// The next node is compared the same way, with a null check first. A null or unknown next
		// node shows the none string in the default colour.
		holder.nextLinkStatusView.setText(bean.getNEXT_NODE_NAME());
		if (null != bean.getNEXT_NODE_NAME() && bean.getNEXT_NODE_NAME().equals(context.getResources().getString(R.string.begin))) {
			holder.nextLinkStatusView.setTextColor(context.getResources().getColor(R.color.state1));
		} else if (null != bean.getNEXT_NODE_NAME()
				&& bean.getNEXT_NODE_NAME().equals(context.getResources().getString(R.string.apply))) {
			holder.nextLinkStatusView.setTextColor(context.getResources().getColor(R.color.state2));
		} else if (null != bean.getNEXT_NODE_NAME() && bean.getNEXT_NODE_NAME().equals(context.getResources().getString(R.string.examine))) {
			holder.nextLinkStatusView.setTextColor(context.getResources().getColor(R.color.state3));
		} else if (null != bean.getNEXT_NODE_NAME() && bean.getNEXT_NODE_NAME().equals(context.getResources().getString(R.string.accept))) {
			holder.nextLinkStatusView.setTextColor(context.getResources().getColor(R.color.state4));
		} else if (null != bean.getNEXT_NODE_NAME() && bean.getNEXT_NODE_NAME().equals(context.getResources().getString(R.string.end))) {
			holder.nextLinkStatusView.setTextColor(context.getResources().getColor(R.color.state5));
		} else {
			holder.nextLinkStatusView.setTextColor(defaultStatusColors);
			holder.nextLinkStatusView.setText(context.getResources().getString(R.string.none));
		}

		// Set last, so clicks on this row read the bean that was just bound.
		holder.position = position;

		return convertView;
	}

}
