/*
 * Presents surveys grouped under titled headers, using one layout for survey rows and another for
 * headers. addSection inserts a bean that carries only the header title and records its index, and
 * addItems appends surveys after it. getItemViewType marks the recorded indices as headers.
 * getView inflates the layout for the row's type once, caches its text views in a SurveyHolder and
 * fills them from the bean.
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
import net.velnetix.mobile.yst.bean.OnlieSurveyBean;

public class SurveyAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<OnlieSurveyBean> items;
    private TreeSet<Integer> sectionPositions = new TreeSet<Integer>();

    public SurveyAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<OnlieSurveyBean>();
    }

    /**
     * Throws NoSuchElementException when no section has been added yet.
     */
    public  int  getLastSectionPosition(){
       return  sectionPositions.last();
    }

    public OnlieSurveyBean getSurvey(int position) {
        return items.get(position);
    }

    /**
     * Recorded indices stay valid because entries are only ever appended. For example,
     * addSection("A"), then three surveys, then addSection("B") puts the headers at 0 and 4.
     */
    public void addSection(String section) {
        OnlieSurveyBean survey = new OnlieSurveyBean();
        survey.setWSDC_BT(section);
        items.add(survey);
        sectionPositions.add(items.size() - 1);
    }

    public void addItems(ArrayList<OnlieSurveyBean> items) {
        this.items.addAll(items);

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getSurvey(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionPositions.contains(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        SurveyHolder holder;
        // Header views hold only a title, so the time field stays null for them. The view type
        // count of two keeps recycled headers from reaching survey rows.
        if (convertView == null) {
            holder = new SurveyHolder();
            switch (type) {
                case 0:
                    convertView = View.inflate(activity, R.layout.item_onlinesurvey,
                            null);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.time = (TextView) convertView.findViewById(R.id.time);
                    break;
                case 1:
                    convertView = View.inflate(activity, R.layout.item_onlinetype, null);
                    holder.title = (TextView) convertView.findViewById(R.id.name);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (SurveyHolder) convertView.getTag();
        }
        OnlieSurveyBean item = getSurvey(position);
        switch (type) {
            case 0:
                holder.title.setText(item.getWSDC_BT());
                // The time line is built as: start label, RQQ, two spaces, end label, RQZ, with
                // both labels taken from string resources.
                holder.time.setText(activity.getResources().getString(R.string.term1)
                        + item.getRQQ()+"  " + activity.getResources().getString(R.string.term2)
                        + item.getRQZ());
                break;
            case 1:
                holder.title.setText(item.getWSDC_BT());
                break;
        }
        return convertView;
    }
}
