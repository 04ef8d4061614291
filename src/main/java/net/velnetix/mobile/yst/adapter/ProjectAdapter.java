/*
 * Binds ChangeProgectBean entries to item_change rows, writing each entry's XM_MC into the row
 * title. A ProjectHolder stored in the view tag spares repeated view lookups when rows are
 * recycled, and setProjects replaces the backing list, with null treated as empty.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;

public class ProjectAdapter extends BaseAdapter {

	private ArrayList<ChangeProgectBean> projects;
	private Context context;
	/**
	 * Refers to the holder of the latest bound row only; it is replaced on each getView call.
	 */
	private ProjectHolder holder;

	public ProjectAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Returns the tag's holder, building and tagging one for a freshly inflated row.
	 */
	private ProjectHolder getHolder(View convertView) {
		ProjectHolder holder = (ProjectHolder) convertView.getTag();
		if(holder == null) {
			holder =new ProjectHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ChangeProgectBean getProject(int position) {
		return projects.get(position);
	}

	public void setProjects(ArrayList<ChangeProgectBean> projects) {
		this.projects = projects;
	}

	@Override
	public int getCount() {
		return projects == null ? 0 : projects.size();
	}

	@Override
	public Object getItem(int position) {
		return getProject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = View.inflate(context, R.layout.item_change, null);
		}
		holder = getHolder(convertView);		
		ChangeProgectBean project = getProject(position);		
		holder.title.setText(project.getXM_MC());
		return convertView;
	}

}
