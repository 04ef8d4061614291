/*
 * Caches the views of one progress row so the adapter looks them up once per inflated view and
 * then reads these fields when binding.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class CheckProgressHolder {
    /**
     * Adapter that created this holder, set once in the constructor.
     */
    final CheckProgressAdapter adapter;

    TextView nodeName;//节点名称
    TextView nodeTitle;//节点文字提示
    TextView waterAccount;//流水号
    TextView time;//时间
    LinearLayout nodeLayout;
    LinearLayout nodeWaterAccount;
    /**
     * The two line views are TextViews whose visibility the adapter toggles to draw the timeline
     * segments above and below the dot.
     */
    TextView lineTop;
    TextView lineBottom;
    ImageView dotImage;
    
    public CheckProgressHolder(CheckProgressAdapter adapter, View convertView){
        this.adapter = adapter;
        // Each cast expects the row layout to declare these ids with these widget types; a
        // mismatched type throws ClassCastException on first bind, and a missing id leaves the
        // field null.
        this.nodeName = (TextView)convertView.findViewById(R.id.node_name);
        this.nodeTitle = (TextView)convertView.findViewById(R.id.node_title);
        this.waterAccount = (TextView)convertView.findViewById(R.id.txt_water_account);
        this.time = (TextView)convertView.findViewById(R.id.txt_time);
        this.nodeLayout = (LinearLayout)convertView.findViewById(R.id.node_layout);
        this.nodeWaterAccount = (LinearLayout)convertView.findViewById(R.id.node_water_account);
        this.lineTop = (TextView)convertView.findViewById(R.id.line_top);
        this.lineBottom = (TextView)convertView.findViewById(R.id.line_bottom);
        this.dotImage = (ImageView)convertView.findViewById(R.id.dot_txt);
    }
}
