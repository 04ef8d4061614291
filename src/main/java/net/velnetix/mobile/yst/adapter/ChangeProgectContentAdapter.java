/*
 * Shows one editable row per ProgectContentBean: the chosen change item, its current content and
 * the new content typed by the user. getView reuses rows through a holder kept in the view's tag.
 * The holder writes typed text back into the beans, so getItems returns the edited values. Title
 * taps go to the listener given by setListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ProgectContentBean;

/**
 * 变更项目内容列表
 * 
 */
public class ChangeProgectContentAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ProgectContentBean> items;
	private ChangeProgectContentAdapter$ViewHolder holder;

	private ChangeProgectContentAdapter$ViewHolder findHolder(View view) {
		ChangeProgectContentAdapter$ViewHolder holder = (ChangeProgectContentAdapter$ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ChangeProgectContentAdapter$ViewHolder(this, view);
			view.setTag(holder);
		}
		return holder;
	}

	public ChangeProgectContentAdapter(Context context) {
		this.context = context;
	}

	public ArrayList<ProgectContentBean> getItems() {
		return items;
	}

	public ProgectContentBean getBean(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<ProgectContentBean> items) {
		this.items = items;
	}

	OnIndexChangeListener listener;

	public void setListener(OnIndexChangeListener listener) {
		this.listener = listener;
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
			convertView = View.inflate(context, R.layout.change_progect_content, null);
		}
		holder = findHolder(convertView);
		// Set before the edit text is filled, because setText fires the holder's watcher, which
		// writes into the bean at this position. With the old position, the text would land in the
		// bean that was bound before.
		holder.position = position;
		ProgectContentBean bean = getBean(position);
		// An empty title shows a prompt to choose a change item instead.
		holder.projectView.setText(bean.getProgectTitle().equals("") ? "---请选择变更项目---" : bean.getProgectTitle());
		holder.priorView.setText(bean.getProgectContent());
		// A null edit content is shown as empty, and the watcher then stores an empty string in
		// the bean.
		holder.afterView.setText(bean.getEditContnet() == null ? "" : bean.getEditContnet());
		return convertView;
	}

}
