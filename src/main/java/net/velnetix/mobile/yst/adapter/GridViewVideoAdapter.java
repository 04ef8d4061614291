/*
 * Shows video files as grid cells with a rounded thumbnail, a play icon and a delete button. On
 * every getView call, the platform decodes a frame from the file, and the frame is scaled and
 * cropped to 200 by 150. toRoundedBitmap then masks it to rounded corners. A delete tap reports
 * the cell's row to the listener's onPositionChanged.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import net.velnetix.mobile.yst.R;

public class GridViewVideoAdapter extends BaseAdapter {

	private ArrayList<File> files;
	private Context context;
	PositionChangeListener listener;
	private ViewHolder holder;

	public GridViewVideoAdapter(Context context) {
		this.context = context;
	}

	private ViewHolder getViewHolder(View view) {
		ViewHolder vh = (ViewHolder) view.getTag();

		if (vh == null) {
			vh = new ViewHolder(view);
			view.setTag(vh);
		}
		return vh;
	}

	/**
	 * 
	 * @param bitmap
	 * @param pixels
	 *            圆角半径
	 * @return 圆角图片, bitmap 为 null 时返回 null
	 */
	public Bitmap toRoundedBitmap(Bitmap bitmap, int pixels) {
		Bitmap bmp = null;
		if (bitmap != null) {
			bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF rectF = new RectF(rect);

			float roundPx = pixels;
			paint.setAntiAlias(true);
			// Clears the new bitmap to fully transparent, so the corners outside the rounded
			// rectangle stay see-through.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			// The rounded rectangle serves only as an opaque mask; its colour never appears in the
			// result.
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			// SRC_IN keeps source pixels only where the mask was drawn, so with a radius of 5 each
			// corner loses a quarter circle about 5 px across.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}

		return bmp;
	}

	/**
	 * 
	 * @param videoPath
	 *            视频路径
	 * @param width
	 * @param height
	 * @param kind
	 *            缩略图类型
	 * @return
	 */
	public Bitmap getVideoThumbnail(String videoPath, int width, int height,
			int kind) {
		// Returns null when no frame can be read. extractThumbnail then returns null,
		// toRoundedBitmap passes the null through, and the cell shows no image.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		// Scales to fill the target and centre-crops. A 640x360 frame is scaled to about 267x150,
		// then trimmed at the sides to 200x150. The recycle flag frees the decoded frame once the
		// copy exists.
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		bitmap = toRoundedBitmap(bitmap, 5);
		return bitmap;
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	public File getFile(int index) {
		return files.get(index);
	}

	@Override
	public Object getItem(int i) {
		return getFile(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = View.inflate(context, R.layout.item_image, null);
		}
		holder = getViewHolder(view);
		File file = getFile(i);
		// MINI_KIND asks the platform for its smaller thumbnail kind, which is then cut down to
		// 200x150 above.
		Bitmap bitmap = getVideoThumbnail(file.getAbsolutePath(), 200, 150,
				MediaStore.Video.Thumbnails.MINI_KIND);
		holder.image.setImageBitmap(bitmap);
		holder.position = i;
		return view;
	}

	public void setListener(PositionChangeListener listener) {
		this.listener = listener;
	}

	class ViewHolder implements View.OnClickListener {
		final GridViewVideoAdapter adapter;
		public ImageView image;
		public ImageView playIcon;
		public ImageView deleteButton;
		int position;

		public ViewHolder(View view) {
			this.adapter = GridViewVideoAdapter.this;
			image = (ImageView) view.findViewById(R.id.img_file);
			playIcon = (ImageView) view.findViewById(R.id.play_video);
			// Made visible once, when the holder is created. The same item layout is inflated by
			// the image adapters, which never touch this view.
			playIcon.setVisibility(View.VISIBLE);
			deleteButton = (ImageView) view.findViewById(R.id.del_btn);
			deleteButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			adapter.listener.onPositionChanged(position);

		}
	}
}
