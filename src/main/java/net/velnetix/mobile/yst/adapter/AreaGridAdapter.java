/*
 * Supplies grid cells for a list of AreaBean items. Each cell is one TextView from the
 * global_series_item layout, held in an AreaHolder stored as the view's tag. The caller sets the
 * list with setAreas and marks one cell with setSelectedPosition. getView then paints that cell
 * with blue text on the select2 background and every other cell with grey text on the plain
 * background. Neither setter refreshes the grid by itself, and the adapter reads the caller's list
 * directly.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.AreaBean;

public class AreaGridAdapter extends BaseAdapter{



    /**
     * -1 means no cell is selected, since no position equals it.
     */
    private int selectedPosition=-1;// 选中的位置
    private LayoutInflater inflater;
    private ArrayList<AreaBean> areas;


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }




    public AreaGridAdapter(Context context){
        inflater=LayoutInflater.from(context);

    }

    public void setAreas(ArrayList<AreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // A null list, before setAreas is called, gives an empty grid instead of an exception.
        return areas == null?0:areas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return areas.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=convertView;
        AreaHolder holder=null;
        if(view==null){
            holder=new AreaHolder(this);
            view= inflater.inflate(R.layout.global_series_item, null);
            holder.textView=(TextView)view.findViewById(R.id.video_detail_series_item_text);
            view.setTag(holder);
        }

        // A recycled view already carries its holder as its tag, so both paths read the holder
        // back from the tag here.
        holder=(AreaHolder)view.getTag();

        // An empty name clears the text and keeps the text size the recycled view already had.
        if(areas.get(position).getMuName().length()>0){
            holder.textView.setText(areas.get(position).getMuName());
            holder.textView.setBackgroundResource(R.drawable.area_shape_select);
            holder.textView.setTextSize(13);
        }else{
            holder.textView.setText("");
        }
        // The selection colours run last, so they override the background set above for a
        // non-empty name.
        if (selectedPosition == position) {
            holder.textView.setTextColor(Color.parseColor("#0961a4"));
            holder.textView.setBackgroundResource(R.drawable.area_shape_select2);
        }else {
            holder.textView.setTextColor(Color.parseColor("#404040"));
            holder.textView.setBackgroundResource(R.drawable.area_shape_select);
        }
        return view;
    }




}
