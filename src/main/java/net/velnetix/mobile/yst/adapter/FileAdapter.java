/*
 * Lists local files in an Android list, one row per FileBean, showing each file's image through
 * the Universal Image Loader. The caller hands in the list with setFiles, and getCount treats a
 * missing list as zero rows. getView inflates a row or reuses one, finds its FileViewHolder
 * through the view tag, and starts an asynchronous image load from the file path.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.FileBean;

public class FileAdapter extends BaseAdapter{
	private Activity activity;
	private ArrayList<FileBean> files;
	private FileViewHolder holder;

	private ImageLoader imageLoader;
	/**
	 * Shared by every row: the error icon is shown while loading, for an empty path and on
	 * failure; images are cached on disk only and decoded as RGB_565.
	 */
	private DisplayImageOptions displayOptions;
	
	public FileAdapter(Activity activity) {
		this.activity=activity;
		imageLoader=ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		displayOptions=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.error_ico)
		.showImageForEmptyUri(R.drawable.error_ico)
		.showImageOnFail(R.drawable.error_ico)
		.resetViewBeforeLoading(true)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	private FileViewHolder obtainHolder(View view) {
		// The holder is kept as the row's tag, so a recycled row reuses the views it looked up the
		// first time.
		FileViewHolder viewHolder= (FileViewHolder) view.getTag();
		if (viewHolder==null) {
			viewHolder=new FileViewHolder(this, view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}

	public FileBean getFile(int position) {
		return files.get(position);
	}

	public void setFiles(ArrayList<FileBean> files) {
		this.files=files;
	}

	@Override
	public int getCount() {
		return files==null? 0: files.size();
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
		if (convertView==null) {
			convertView=LayoutInflater.from(activity).inflate(R.layout.item_filemanager, null);
		}
		holder=obtainHolder(convertView);
		FileBean bean=getFile(position);
		imageLoader.displayImage("file://"+bean.getPath(),holder.icon,displayOptions);
		holder.position=position;
		return convertView;
	}
}
