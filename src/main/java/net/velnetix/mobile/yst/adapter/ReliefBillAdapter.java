/*
 * Shows an editable tax relief table, with one relief_item row per MessageScaleTaxList.Body: a
 * nature code and five numeric columns. Each column's EditText gets a TextWatcher that writes the
 * typed text back into the bean and recomputes the fields that depend on it. Column 1 plus column
 * 2 fills column 3, column 3 minus column 4 fills column 5, and column 4 is capped by column 3.
 * The watchers reach the adapter's beans and context fields directly, and a tap on the nature text
 * goes to ReliefItemListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList;

public class ReliefBillAdapter extends BaseAdapter {
    /**
     * Shared with the watchers, which index it by row position after checking its size.
     */
    ArrayList<MessageScaleTaxList.Body> beans;
    Context context;
    /**
     * Must be set before a nature cell is tapped, since the click calls it without a null check.
     */
    ReliefItemListener listener;
    public ReliefBillAdapter(Context context){
        this.context=context;
    }
    public MessageScaleTaxList.Body getBean(int pos) {
        return beans.get(pos);
    }

    public void setBeans(ArrayList<MessageScaleTaxList.Body> beans,int n) {
        this.beans = beans;

    }
    public void setListener(ReliefItemListener listener){
        this.listener=listener;
    }
    @Override
    public int getCount() {
        return beans == null?0:beans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return (Object) getBean(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=convertView;
        if(view==null){
            view=View.inflate(context, R.layout.relief_item, null);
        }
        TextView nature_txt=(TextView)view.findViewById(R.id.nature_txt);
        // Each bind installs a new click listener, so a recycled row reports its current position.
        nature_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onItemChanged(position);
            }
        });
        EditText first_row_txt=(EditText)view.findViewById(R.id.first_row_txt);
        EditText two_row_txt=(EditText)view.findViewById(R.id.two_row_txt);
        final EditText three_row_txt=(EditText)view.findViewById(R.id.three_row_txt);
        final EditText four_row_txt=(EditText)view.findViewById(R.id.four_row_txt);
        final EditText five_row_txt=(EditText)view.findViewById(R.id.five_row_txt);
        // The old watchers must be removed before the setText calls below; otherwise filling a
        // recycled row would fire the previous row's watchers and write these values into that
        // row's bean.
        clearWatcher(first_row_txt);
        clearWatcher(two_row_txt);
        clearWatcher(three_row_txt);
        clearWatcher(four_row_txt);
        clearWatcher(five_row_txt);

        MessageScaleTaxList.Body bean=getBean(position);
        nature_txt.setText(bean.getXZDM());
        first_row_txt.setText(bean.getCOL1());
        // Each watcher is added only after its own field is filled, and no field is filled after
        // its watcher is added, so binding a row fires none of them.
        addWatcher(first_row_txt,new ReliefRow1Watcher(this,two_row_txt,three_row_txt,position));
        two_row_txt.setText(bean.getCOL2());
        addWatcher(two_row_txt,new ReliefRow2Watcher(this,first_row_txt,three_row_txt,position));
        three_row_txt.setText(bean.getCOL3());
        three_row_txt.setEnabled(false);//本期应减免税额不让输入
        addWatcher(three_row_txt,new ReliefRow3Watcher(this,four_row_txt,five_row_txt,position));
        four_row_txt.setText(bean.getCOL4());
        four_row_txt.setInputType(InputType.TYPE_CLASS_NUMBER);
        addWatcher(four_row_txt,new ReliefRow4Watcher(this,three_row_txt,four_row_txt,five_row_txt,position));
        five_row_txt.setText(bean.getCOL5());
        five_row_txt.setEnabled(false);//减免税额不让输入
        addWatcher(five_row_txt,new ReliefRow5Watcher(this,position));
        return view;
    }

    /**
     * The watcher is kept in the view's tag so it can be found and removed on the next bind.
     */
    private void clearWatcher(EditText et){
        if(et.getTag() instanceof TextWatcher){
            et.removeTextChangedListener((TextWatcher)et.getTag());
        }
    }

    private void addWatcher(EditText et, TextWatcher w){
        // The tag is set first, so clearWatcher finds this watcher when the row is bound again.
        et.setTag(w);
        et.addTextChangedListener(w);
    }

}
