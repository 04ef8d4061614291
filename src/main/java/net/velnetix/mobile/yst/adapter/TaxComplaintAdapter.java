/*
 * Fills complaint list rows with the tax office name SWJG_MC of each entry. setItems supplies the
 * list, getCount reports zero while it is null, and getView reuses or inflates a row, gets the
 * cached holder from the view tag and sets the name.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxComplaintBean;

public class TaxComplaintAdapter extends BaseAdapter {
	private ArrayList<TaxComplaintBean> items;
    private Context context;
    private TaxComplaintHolder holder;
    
    public TaxComplaintAdapter(Context context) {
    	this.context = context;
    }
    
    private TaxComplaintHolder obtainHolder(View convertView) {
    	TaxComplaintHolder holder = (TaxComplaintHolder) convertView.getTag();
    	if (holder == null) {
    		holder = new TaxComplaintHolder(this, convertView);
    		convertView.setTag(holder);
    	}
    	return holder;
    }
    
	/**
	 * Throws when items is null or position is out of range; the list only asks for positions
	 * below getCount.
	 */
	public TaxComplaintBean getItemAt(int position) {
        return items.get(position);
    }
	
	public void setItems(ArrayList<TaxComplaintBean> items) {
        this.items = items;
    }

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids change when the list is replaced or
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_complaint, null);
        }
        holder = obtainHolder(convertView);
        TaxComplaintBean model = getItemAt(position);
        holder.titleView.setText(model.getSWJG_MC());
		return convertView;
	}

}
