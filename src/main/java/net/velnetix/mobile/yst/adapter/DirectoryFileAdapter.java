/*
 * Shows file beans as rows with a name, a size text and an icon drawn from the bean's image
 * resource id. setFiles supplies the list, and a null value leaves it empty. getView inflates or
 * reuses a row, takes its FileHolder from the view tag and fills it for the position.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FileBean;

public class DirectoryFileAdapter extends BaseAdapter {
    private Activity activity;
    private FileHolder holder;
    private ArrayList<FileBean> files;

    public DirectoryFileAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates a holder only for a freshly inflated view, since recycled views already carry one.
     */
    private FileHolder getHolder(View v) {
        FileHolder holder = (FileHolder) v.getTag();
        if (holder == null) {
            holder = new FileHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    public FileBean getFile(int position) {
        return files.get(position);
    }

    public void setFiles(ArrayList<FileBean> files) {
        this.files = files;
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_manager, null);
        }
        holder = getHolder(convertView);
        FileBean bean = getFile(position);
        holder.name.setText(bean.getName());
        holder.size.setText(bean.getSize());
        holder.icon.setBackgroundResource(bean.getImgId());
        // Keeps the row index this view currently shows, because a recycled view moves between
        // positions.
        holder.position = position;
        return convertView;
    }
}
