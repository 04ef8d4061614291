/*
 * Builds a sectioned list of invoice records with three row layouts: plain record rows, a header
 * row showing three months, and detail rows below that header. Callers append with addSection and
 * addItems in display order. addSection records the index of its empty placeholder entry, and
 * getItemViewType compares each position with the last recorded index to choose the layout.
 * getView inflates the layout for that type once, caches its text views in a MortemHolder on the
 * tag, then fills them from the record at that position.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MortemBeanList;
import net.velnetix.mobile.yst.bean.MortemBeanList.MortemBean.MortemReturn;
import net.velnetix.mobile.yst.util.DateHelper;

public class MortemAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<MortemReturn> items;
    /**
     * Indices of placeholder entries, kept sorted so that last() gives the most recent section.
     * Only that last index changes how rows are drawn.
     */
    private TreeSet<Integer> sectionPositions = new TreeSet<Integer>();

    public MortemAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<MortemReturn>();
    }

    public MortemReturn getMortemReturn(int position) {
        return items.get(position);
    }



    /**
     * Appends an empty record as a header placeholder and records its index. The nested
     * constructor chain is needed because the record type is an inner class of inner classes.
     */
    public void addSection() {
        MortemReturn types = new MortemBeanList().new MortemBean().new MortemReturn();
        items.add(types);
        sectionPositions.add(items.size() - 1);
    }

    /**
     * Appends after any existing entries, so these rows land below the most recently added
     * section.
     */
    public void addItems(ArrayList<MortemReturn> items) {
        this.items.addAll(items);

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getMortemReturn(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the three values getItemViewType returns, so that ListView recycles each layout
     * only into rows of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // 0: rows before the last section, 1: the last section header, 2: rows after it
    @Override
    public int getItemViewType(int position) {
        // Throws NoSuchElementException if no section was ever added, so addSection must run
        // before the list is shown. For example, sections at 0 and 5 give type 0 for positions 0
        // to 4, type 1 for position 5, and type 2 from 6 onward.
        return position < sectionPositions.last()?0:sectionPositions.last()==position?1:position>sectionPositions.last()?2:0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        MortemHolder holder;
        // Each type fills a different subset of holder fields. This works because recycled views
        // come back only for rows of the same type.
        if (convertView == null) {
            holder = new MortemHolder();
            switch (type) {
                case 0:
                    convertView = View.inflate(activity, R.layout.item_mortem, null);
                    holder.textFirst = (TextView) convertView.findViewById(R.id.invoice_txt);
                    holder.textSecond = (TextView) convertView.findViewById(R.id.invoice_num);
                    holder.textThird = (TextView) convertView.findViewById(R.id.num_txt);
                    break;
                case 1:
                    convertView = View.inflate(activity, R.layout.item_mortemtype, null);
                    holder.textSecond = (TextView) convertView.findViewById(R.id.header_txt);
                    holder.textThird = (TextView) convertView.findViewById(R.id.center_txt);
                    holder.textFourth = (TextView) convertView.findViewById(R.id.fooler_txt);
                    break;
                case 2:
                    convertView = View.inflate(activity, R.layout.item_mortembottom, null);
                    holder.textFirst = (TextView) convertView.findViewById(R.id.name_txt);
                    holder.textSecond = (TextView) convertView.findViewById(R.id.first_txt);
                    holder.textThird = (TextView) convertView.findViewById(R.id.center_txt);
                    holder.textFourth = (TextView) convertView.findViewById(R.id.last_txt);
                    break;

            }
            convertView.setTag(holder);
        } else {
            holder = (MortemHolder) convertView.getTag();

        }
        MortemReturn item = getMortemReturn(position);
        switch (type) {
            case 0:
                if (item != null) {
                    if(item.getFPZLMC()!=null) {
                        // Shows only the text between the first full-width opening bracket and the
                        // first full-width closing bracket, with a fixed phrase removed. For
                        // example, a name ending in （ABC） shows ABC.
                        int begin = item.getFPZLMC().indexOf("（");
                        int end = item.getFPZLMC().indexOf("）");
                        if(begin>-1&&end>-1) {
                            holder.textFirst.setText(item.getFPZLMC().substring(begin+1,end).replace("并列二联",""));

                        }
                    }
                    holder.textSecond.setText(item.getFPQH()+"——"+item.getFPZH());
                    if(item.getFS()!=null&&!item.getFS().equals("")) {
                        // Shows FS divided by 50, rounded up: 100 gives 2 and 120 gives 3. A null
                        // or empty FS shows 0.
                        holder.textThird.setText(Integer.parseInt(item.getFS())%50==0?Integer.parseInt(item.getFS())/50+"":Integer.parseInt(item.getFS())/50+1+"");
                    }else{
                        holder.textThird.setText("0");
                    }
                }
                break;
            case 1:
                // The header labels come from DateHelper with offsets 0, 1 and 2, each followed by
                // a fixed suffix character.
                holder.textSecond.setText(DateHelper.getQuarterEndMonth(0)+"月");
                holder.textThird.setText(DateHelper.getQuarterEndMonth(1)+"月");
                holder.textFourth.setText(DateHelper.getQuarterEndMonth(2)+"月");
                break;
            case 2:
                if (item != null) {
                    if(item.getFPZLMC()!=null) {
                        int begin = item.getFPZLMC().indexOf("（");
                        int end = item.getFPZLMC().indexOf("）");
                        if(begin>-1&&end>-1) {
                            holder.textFirst.setText(item.getFPZLMC().substring(begin+1,end).replace("并列二联",""));

                        }
                    }
                    holder.textSecond.setText(item.getFP_DM());
                    holder.textThird.setText(item.getFPQH());
                    holder.textFourth.setText(item.getFPZH());
                }

                break;

        }
        return convertView;
    }
}
