/*
 * Lists OnlineUploadBean items, each with a title, a check box and a collapsible section holding a
 * grid of attached files. The bean's click flag decides whether the box is checked and the section
 * shown. The row's ViewHolder flips that flag and calls notifyDataSetChanged so getView redraws.
 * Each bind builds a new GridViewUploadAdapter over the bean's file list, writes deletions back to
 * the bean, and sends cell taps either to an image viewer or to AttachmentClickListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.OnlineUploadBean;
import net.velnetix.mobile.yst.widget.MGridView;

public class OnlineQueryAdapter extends BaseAdapter{
	private ArrayList<OnlineUploadBean> items;

	Activity activity;
	ViewHolder holder;
	File file;
	/**
	 * Grows by the attachment grid's count at that moment each time a file is deleted from any
	 * row; it is read through getSelectedCount.
	 */
	int selectedCount;

	public OnlineQueryAdapter(Activity activity) {
		this.activity=activity;
	}

	/**
	 * Reuses the ViewHolder stored as the row's tag. The holder's constructor also registers it as
	 * the check box's click handler, so that wiring happens once per row view.
	 */
	private ViewHolder obtainHolder(final View view) {
		ViewHolder viewHolder= (ViewHolder) view.getTag();
		if (viewHolder==null) {
			viewHolder=new ViewHolder(view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}
	
	public int getSelectedCount() {
		return selectedCount;
	}
	
	public OnlineUploadBean getBean(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<OnlineUploadBean> items) {
		this.items=items;
	}
	
	public File getFile() {
		return file;
	}

	public ArrayList<OnlineUploadBean> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items==null? 0: items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView==null){
			convertView = View.inflate(activity, R.layout.item_upload, null);
		}
		holder = obtainHolder(convertView);
		// The holder's position is updated on every bind, so its check box click acts on the bean
		// now shown in this row.
		holder.position=position;
		if (getBean(position).isClick()) {
			holder.checkBox.setChecked(true);
			holder.layout.setVisibility(View.VISIBLE);
			getBean(position).setClick(true);
		} else {
			holder.checkBox.setChecked(false);
			holder.layout.setVisibility(View.GONE);
			getBean(position).setClick(false);
		}
		final OnlineUploadBean bean = getBean(position);
		holder.title.setText(bean.getDAZL_MC());
		// A new grid adapter is made on each bind, so the grid shows the current bean's files even
		// when the row is recycled.
		final GridViewUploadAdapter adapter=new GridViewUploadAdapter(activity);
		ArrayList<File> fs = bean.getFile();
		adapter.setFiles(fs);
		holder.gridView.setAdapter(adapter);
		adapter.setListener(new ItemDeleteListener() {	
			@Override
			public void onItemDelete(int position) {
				// Copies the grid's file list back into the bean, which keeps the bean in step
				// after a delete.
				bean.setFile(adapter.getFiles());
				selectedCount+=adapter.getCount();
			}
		});
		
		holder.gridView.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position1, long id) {
				Intent intent=new Intent();
				// Cells before the two placeholders open a viewer; the cell index is used directly
				// as an index into the bean's file list. The camera and add cells go to
				// AttachmentClickListener.
				if (position1<adapter.getCount()-2) {
					File file2 = getBean(position).getFile().get(position1);
					try {
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file2), "image/*");
						activity.startActivity(intent);
					} catch (Exception e) {
						// no app available to show the image
					}
				} else {
					new AttachmentClickListener(OnlineQueryAdapter.this, position).onItemClick(parent, view, position1, id);
				}
			}
		});
		return convertView;
	}

	class ViewHolder implements OnClickListener{
		public ViewHolder(View view) {
			title= (TextView) view.findViewById(R.id.title);
			layout= (LinearLayout) view.findViewById(R.id.layout_online);
			checkBox= (CheckBox) view.findViewById(R.id.mcheckBox);
			checkBox.setOnClickListener(this);
			gridView= (MGridView) view.findViewById(R.id.gridView);
		}
		
		int position;
		TextView title;
		LinearLayout layout;
		CheckBox checkBox;
		MGridView gridView;

		@Override
		public void onClick(View v) {
			// Flips the bean's flag, then notifyDataSetChanged lets getView redraw every visible
			// row from the flags.
			if (!getBean(position).isClick()) {
				getBean(position).setClick(true);
				holder.checkBox.setChecked(true);
				holder.layout.setVisibility(View.VISIBLE);
			}else {
				getBean(position).setClick(false);
				holder.checkBox.setChecked(false);
				holder.layout.setVisibility(View.GONE);
			}
			notifyDataSetChanged();
		}
		
	}
}
