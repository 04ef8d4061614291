/*
 * Binds tax policy entries to single-line rows: each row shows the entry's BT followed by its SJ,
 * with the trailing part set smaller and grey through spans. The caller supplies the list through
 * setItems; getView inflates or reuses a row, takes the cached holder from the view tag, builds
 * the styled text and sets it.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxCodeBean;

/**
 * 税务信息适配器
 */
public class TaxCodeAdapter extends BaseAdapter {
	private ArrayList<TaxCodeBean> items;
    private Context context;
    private TaxCodeHolder holder;
    
    public TaxCodeAdapter(Context context) {
    	this.context = context;
    }
    
    private TaxCodeHolder obtainHolder(View convertView) {
    	TaxCodeHolder holder = (TaxCodeHolder) convertView.getTag();
    	if (holder == null) {
    		holder = new TaxCodeHolder(this, convertView);
    		convertView.setTag(holder);
    	}
    	return holder;
    }
    
	public TaxCodeBean getItemAt(int position) {
        return items.get(position);
    }
	
	/**
	 * Stores the list by reference without notifying the list view, so notifyDataSetChanged is
	 * needed for the rows to redraw.
	 */
	public void setItems(ArrayList<TaxCodeBean> items) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zhengce, null);
        }
        holder = obtainHolder(convertView);
        TaxCodeBean model = getItemAt(position);
        // Two spaces separate the parts; the spans below start at BT's length, so they cover these
        // spaces and all of SJ. Example: a BT of 6 characters and an SJ of 10 give an 18-character
        // title with spans from 6 to 18.
        String title = model.getBT() + "  " + model.getSJ();
      SpannableStringBuilder style = new SpannableStringBuilder(title);
      // 设置日期字体颜色为灰色
      style.setSpan(new ForegroundColorSpan(Color.GRAY), model.getBT().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 设置日期字体大小为12dip
      style.setSpan(new AbsoluteSizeSpan(12, true), model.getBT().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.titleView.setText(style);
		return convertView;
	}

}
