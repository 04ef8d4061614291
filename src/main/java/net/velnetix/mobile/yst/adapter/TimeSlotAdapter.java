/*
 * Lists bookable appointment time slots and marks one as selected. setSlots keeps only slots whose
 * Disabled value is "0", copies them into the adapter's own list and refreshes the view.
 * setSelectedPosition stores the row that shows the selected check-box background but does not
 * refresh the view. Each row shows the slot's time range and the remaining capacity, BookSchCount
 * minus BookedCount, and hides the check box when that is 0.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ServiceTimeBean;

public class TimeSlotAdapter extends BaseAdapter {

    /**
     * -1 means nothing is selected, because no row has that position.
     */
    private int selectedPosition = -1;// 选中的位置
    private Context context;
    private List<ServiceTimeBean> slots;

    public TimeSlotAdapter(Activity ctx) {
        context = ctx;
        slots = new ArrayList<ServiceTimeBean>();
    }

    public ServiceTimeBean getSlot(int position) {
        return slots.get(position);
    }

    public void setSlots(List<ServiceTimeBean> items) {
        // The list is cleared and refilled in place. Positions refer to the filtered list, so a
        // selection made before a new setSlots may point at a different slot.
        slots.clear();
        for (ServiceTimeBean serviceTimeBean : items) {
            if (serviceTimeBean.getDisabled().equals("0")) {
                slots.add(serviceTimeBean);
            }
        }
        super.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getCount() {
        return slots == null ? 0 : slots.size();
    }

    public Object getItem(int position) {
        return getSlot(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        TimeSlotHolder vh;
        if (view == null) {
            // On first inflation the holder fields are filled here and the holder is stored as the
            // tag. Recycled rows take the holder back from the tag.
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_time_appointment, null);
            vh = new TimeSlotHolder(this);


            vh.checkBoxView = (TextView) view.findViewById(R.id.checkBox);
            vh.remainingView = (TextView) view.findViewById(R.id.last);
            vh.timeView = (TextView) view.findViewById(R.id.checkTxt);

            view.setTag(vh);
        } else {
            vh = (TimeSlotHolder) view.getTag();
        }

        ServiceTimeBean bean = getSlot(position);
        if (bean.getStartTime() != null) {
            // For start times longer than 10 characters, the text from index 11 onward of both
            // start and end is shown, joined by 至.
            if (bean.getStartTime().length() > 10) {
                vh.timeView.setText(bean.getStartTime().substring(11, bean.getStartTime().length()) + "至" + bean.getEndTime().substring(11, bean.getEndTime().length()));
            }
        }
        String bscCt = "";
        // A missing or empty count is read as 0. For example, BookSchCount "5" with no BookedCount
        // gives 5 remaining.
        if (bean.getBookSchCount() != null && !bean.getBookSchCount().equals("")) {
            bscCt = bean.getBookSchCount();
        } else {
            bscCt = "0";
        }
        String bedCt = "";
        if (bean.getBookedCount() != null && !bean.getBookedCount().equals("")) {
            bedCt = bean.getBookedCount();
        } else {
            bedCt = "0";
        }
        int totalCount = Integer.parseInt(bscCt);
        int bookedCount = Integer.parseInt(bedCt);

        String libraryNumberTxt = totalCount - bookedCount + "";

        // Exactly 0 remaining shows the full label in state3 color and hides the check box.
        // Otherwise the surplus label, the count and 人 are shown; for example, 5 minus 2 shows the
        // surplus label, then "3人".
        if (libraryNumberTxt.equals("0")) {
            vh.remainingView.setTextColor(context.getResources().getColor(R.color.state3));

            vh.remainingView.setText(context.getResources().getString(R.string.full));

            vh.checkBoxView.setVisibility(View.GONE);
        } else {
            vh.remainingView.setTextColor(context.getResources().getColor(R.color.serviceBlue));
            vh.remainingView.setText(context.getResources().getString(R.string.surplus) + libraryNumberTxt + "人");
            vh.checkBoxView.setVisibility(View.VISIBLE);
        }

        // The background is reset to the unselected image on each bind, so a recycled row does not
        // keep the selected look. Only the row at selectedPosition then gets check_box_sel2x.
        vh.checkBoxView.setBackgroundResource(R.drawable.check_box_nor2x);
        if (selectedPosition == position) {
            vh.checkBoxView.setBackgroundResource(R.drawable.check_box_sel2x);
        } else {
            vh.checkBoxView.setBackgroundResource(R.drawable.check_box_nor2x);
        }

        return view;
    }


}
