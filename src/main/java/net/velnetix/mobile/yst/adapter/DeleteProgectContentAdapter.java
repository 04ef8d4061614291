/*
 * Shows a list of project content beans, each row with a title, its prior content and an edited
 * value. getView reuses row views and their tagged holders, sets the holder position first, then
 * fills the three texts. The holder passes taps to the listener set with setListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ProgectContentBean;

public class DeleteProgectContentAdapter extends BaseAdapter {
	
	private DeleteProgectContentAdapter$ViewHolder holder;
	private Context context;
	private ArrayList<ProgectContentBean> beans;
	
	/**
	 * 改变项目内容
	 */
	ItemActionListener listener;
	

	public DeleteProgectContentAdapter(Context context) {
		super();
		this.context = context;
	}

	private DeleteProgectContentAdapter$ViewHolder getHolder(View convertView) {
		DeleteProgectContentAdapter$ViewHolder holder = (DeleteProgectContentAdapter$ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new DeleteProgectContentAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ArrayList<ProgectContentBean> getBeans() {
		return beans;
	}

	public ProgectContentBean getBeanAt(int position) {
		return beans.get(position);
	}


	public void setBeans(ArrayList<ProgectContentBean> beans) {
		this.beans = beans;
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list, before setBeans is called, counts as zero rows.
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
			convertView = View.inflate(context, R.layout.delete_progect_content, null);
		}
		holder = getHolder(convertView);
		holder.position = position;
		ProgectContentBean bean = getBeanAt(position);
		// An empty title shows a fixed prompt instead; a null edit value is shown as empty text,
		// so a reused row does not keep the previous row's value.
		holder.projectText.setText(bean.getProgectTitle().equals("")?"---请选择税种---":bean.getProgectTitle());
		holder.priorText.setText(bean.getProgectContent());
		holder.afterText.setText((bean.getEditContnet()==null?"":bean.getEditContnet()));
		return convertView;
	}
}
