/*
 * Bitmap helpers for photos: measuring a bitmap's memory, reading its EXIF rotation, decoding a
 * downsampled upright bitmap from a file, and saving a bitmap as a JPEG of about 100 KB or less.
 * decodeSampledBitmap decodes the bounds, picks a sample size, decodes the pixels, and then asks
 * getExifRotation whether to rotate a copy. saveBitmap lowers JPEG quality step by step and, when
 * given no file, writes to a new image cache file from FileUtils.createCacheFile.
 */
package net.velnetix.mobile.yst.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	/**
	 * 得到Bitmap的大小
	 * @param bitmap
	 * @return
	 */
	@SuppressLint("NewApi")
	public static int getBitmapSize(Bitmap bitmap) {
		// getByteCount exists from API 12; before that, row bytes times height gives the same
		// count.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		// Pre HC-MR1
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * 得到图片旋转 的角度
	 * @param filepath
	 * @return
	 */
	public static int getExifRotation(String filepath) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			// Check the EXIF for the camera's orientation
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
			}
		}
		return 0;
	}

	/**
	 * 加载位图
	 * @param filename
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String filename, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode returns no pixels but fills outWidth and outHeight for the sample
		// size calculation.
		options.inJustDecodeBounds = true;
		// Decode bounds only
		Bitmap source = BitmapFactory.decodeFile(filename, options);
		options.inJustDecodeBounds = false;
		int sampleSize = 1;
		// The longer side is compared with its target first. Example: 4000x3000 with a 800x600
		// target is landscape, and 4000 > 800 gives 4000/800 = 5.
		if (options.outWidth > options.outHeight) {
			if (options.outWidth > width)
				sampleSize = options.outWidth / width;
			else
				sampleSize = options.outHeight / height;
		} else if (options.outWidth <= options.outHeight) {
			if (options.outHeight > height)
				sampleSize = options.outHeight / height;
			else
				sampleSize = options.outWidth / width;
		}
		// An image smaller than the target divides to 0, e.g. 300/600, so the sample size falls
		// back to 1.
		options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
		// RGB_565 stores 2 bytes per pixel instead of 4, halving memory at the cost of alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap res = null;
		try {
			source = BitmapFactory.decodeFile(filename, options);
			// Null when the file cannot be decoded; no rotation is attempted.
			if (source == null) {
				return source;
			}
			try {
				int rotation = getExifRotation(filename);
				if (rotation != 0) {
					Matrix matrix = new Matrix();
					matrix.postRotate(rotation);
					res = Bitmap.createBitmap(source,
							0, 0, source.getWidth(), source.getHeight(),
							matrix, true);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the rotated copy when one was made, otherwise the sampled decode.
		return res != null ? res : source;
	}

	/**
	 * 保存缓存位图
	 * @param bitmap
	 * @param file
	 * @return
	 */
	public static String saveBitmap(Bitmap bitmap, File file) {
		// A null bitmap gives an empty string, while a write failure gives null.
		if (bitmap == null) {
			return "";
		}
		try {
			if (file == null) {
				file = FileUtils.createCacheFile(1, "jpg");
				if (!file.exists())
					file.createNewFile();
			} else {
				// An existing non-empty file is recreated before writing.
				if (file.exists() && file.length() > 0) {
					file.delete();
					file.createNewFile();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			int quality = 80;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
			// The size check uses integer KB, so anything up to 100 KB plus 1023 bytes passes.
			// Example: 250 KB at 80, 180 at 70, 120 at 60 and 95 at 50 means the file is written
			// at quality 50.
			while (os.toByteArray().length / 1024 > 100) {
				os.reset();
				quality -= 10;
				if (quality == 0) {
					// Quality 0 is never used; the last attempt is at 1, and its output is written
					// even if it is still above 100 KB.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 1, os);
					break;
				} else
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
			}
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(os.toByteArray());
				fos.flush();
			} finally {
				fos.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
