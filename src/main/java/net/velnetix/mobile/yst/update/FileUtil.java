/*
 * Static helpers sharing no state beyond one punctuation pattern. openFile chains getSuffix and
 * getType to pick a MIME type for a view intent, and ApkDownLoader calls isHaveEnoughSpace before
 * writing. Several helpers catch their own exceptions and return false, null or the input instead
 * of throwing.
 */
package net.velnetix.mobile.yst.update;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.regex.Pattern;

import net.velnetix.mobile.yst.App;

public class FileUtil {
	
	/**
	 * A single character class of ASCII and wide punctuation; letters, digits, spaces, '-' and '_'
	 * are not in it, so they survive getCorrectStr.
	 */
	private static Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\ufffd?\u2026\ufffd?&*\uff08\uff09\u2014\ufffd?+|{}\u3010\ufffd?\u2018\uff1b\uff1a\ufffd?\u201c\ufffd?\u3002\uff0c\u3001\uff1f]");
	
	public static String getCorrectStr(String str) {
		try {
			// Example: " a.b! " loses '.' and '!' to become " ab ", then trims to "ab"; a null
			// input throws inside the try and is returned unchanged.
			return pattern.matcher(str).replaceAll("").trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 生成2个随机的大写字母
	 */
	public static String get2RandomChar(){
		// 65 is 'A' and nextInt(26) gives 0 to 25, so each letter is A to Z; draws of 7 then 0
		// give "HA".
		Random random = new Random();  
        return String.valueOf((char) (65 + random.nextInt(26))) + String.valueOf((char) (65 + random.nextInt(26)));
	}
	
	public static boolean isContainSpecielChar(String str){
		// True if any one character matches; unlike getCorrectStr, a null input throws here.
		return pattern.matcher(str).find();
	}
	
	public static boolean isHaveEnoughSpace(long size) {
		boolean isEnough = false;
		try {
			StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// The int block size is multiplied by a long count, so the product is computed in
			// long.
			long availableSize = fs.getBlockSize() * ((long)fs.getAvailableBlocks());
			// Strictly greater: with 4096-byte blocks and 1000 free, 4,096,000 bytes available is
			// not enough for a 4,096,000-byte request. Any exception leaves the result false.
			if (availableSize > size) {
				isEnough = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isEnough;
	}

	/**
	 * Creates missing parent folders and an empty file when needed, then returns it; an existing
	 * file is left as it is.
	 */
	public static File getFile(String file) throws IOException {
		File f = new File(file);
		if (!f.getParentFile().exists()) {
			f.getParentFile().mkdirs();
		}
		if (!f.exists()) {
			f.createNewFile();
		}
		return f;
	}
	
	public static String getSuffix(String fileName) {
		String suffix = null;
		if (null != fileName) {
			int index = fileName.lastIndexOf(".");
			// No suffix when there is no dot, the dot is last, or the dot is first: "a.tar.gz"
			// gives "gz", while "notes." and ".hidden" give null.
			if (-1 != index && fileName.length() - 1 != index && index != 0) {
				suffix = fileName.substring(index + 1);
			}
		}
		return suffix;
	}
	
	private static String getType(String suffix) {
        String type = null;
        if (null != suffix) {
            String low = suffix.toLowerCase();
            if (low.endsWith("apk")) {
                type = "application/vnd.android.package-archive";
            } else if (low.endsWith("jpg") 
            		|| low.endsWith("gif")
                    || low.endsWith("png") 
                    || low.endsWith("jpeg")
                    || low.endsWith("bmp")) {
                type = "image/*";
            } else if (low.endsWith("txt") || low.endsWith("lrc")) {
                type = "text/plain";
            } else if (low.endsWith("epub")) {
                type = "application/epub+zip";
            } else if (low.endsWith("m4a") || low.endsWith("mp3")
                    || low.endsWith("mid") || low.endsWith("xmf")
                    || low.endsWith("ogg") || low.endsWith("wav") 
                    || low.endsWith("amr") || low.endsWith("wma")) {
                type = "audio/*";
            } else if (low.endsWith("mp4") || low.endsWith("3gp")) {
                type = "video/*";
            }
        }
        return type;
    }
	
	public static void openFile(Context context, String path) {
		File file = new File(path);
		if (file.isFile()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			String suffix = getSuffix(file.getName());
			if (null != suffix) {
				String fileType = getType(suffix);
				// With no known type the intent is still started without data; a missing handler
				// is swallowed, and a file without a suffix opens nothing.
				if (null != suffix && null != fileType) {
					intent.setDataAndType(Uri.parse("file://" + path), fileType);
				}
				try {
					context.startActivity(intent);
				} catch (Exception e) {
					//no activity found
				}
			}
		}
	}
	 
	public static String getPathFromUri(Uri uri) {
		String filename = null;
		try {
			Cursor cursor = App.getInstance().getContentResolver().query(uri, null, null, null, null);
			if (cursor != null) {
				// Only the first row is read; the result is null when the query yields no cursor,
				// no row or no data column, or when it throws.
				if (cursor.moveToNext()) {
					int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
					if (index != -1) {
						filename = cursor.getString(index);
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filename;
	}
}
