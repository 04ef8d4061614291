/*
 * Lists taxpayer type names NSRLX_MC in rows inflated from item_change. The list is handed in with
 * setItems and read by reference; getView reuses a recycled row when given one, takes its holder
 * from the tag or creates it, and writes the name into the title view.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.Tax_queryBean;

public class TaxTypeAdapter extends BaseAdapter {
	private ArrayList<Tax_queryBean> items;
    private Context context;
    private TaxTypeHolder holder;
    
    public TaxTypeAdapter(Context context) {
    	this.context = context;
    }
    
    private TaxTypeHolder obtainHolder(View convertView) {
    	TaxTypeHolder holder = (TaxTypeHolder) convertView.getTag();
    	if (holder == null) {
    		holder = new TaxTypeHolder(this, convertView);
    		convertView.setTag(holder);
    	}
    	return holder;
    }
    
	public Tax_queryBean getItemAt(int position) {
        return items.get(position);
    }
	
	public void setItems(ArrayList<Tax_queryBean> items) {
        this.items = items;
    }

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is not called before setItems.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_change, null);
        }
        // The holder field only keeps the last bound row; each call reads the holder back from the
        // view itself.
        holder = obtainHolder(convertView);
        Tax_queryBean model = getItemAt(position);
        holder.titleView.setText(model.getNSRLX_MC());
		return convertView;
	}

}
