/*
 * Helpers for the app's files on external storage: creating the StoragePaths directory tree,
 * creating time-named image or voice cache files inside a folder for the current date, deleting
 * files, and storing a List of Serializable objects with Java serialization. saveObject and
 * loadObject are the write and read pair for one path, and loadObject deletes a file whose stored
 * classes no longer match. getCacheDir uses the platform external cache directory, or builds the
 * same path by hand on systems below API 8.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class FileUtils {
	/**
	 * 创建缓存文件
	 * @param type
	 * @param fileExtension
	 * @return
	 */
	public static File createCacheFile(int type, String fileExtension) {
		File dir = null;
		// Type 1 selects the image directory and type 2 the voice directory, each with a subfolder
		// named from the current date; any other type leaves dir null.
		switch (type) {
			case 1:
				dir = new File(StoragePaths.imageDirectory + "/" + DateHelper.formatCompactDate(System.currentTimeMillis()));
				break;
			case 2:
				dir = new File(StoragePaths.voiceDirectory + "/" + DateHelper.formatCompactDate(System.currentTimeMillis()));
				break;
		}
		if (dir != null && !dir.exists())
			dir.mkdirs();
		// The file name is the current time in milliseconds followed by the given extension.
		File file = new File(dir, System.currentTimeMillis() + "." + fileExtension);
		// Returns null when a file with that name already exists or createNewFile throws.
		if (!file.exists()) {
			try {
				file.createNewFile();
				return file;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 获取缓存目录
	 * @return
	 */
	public static File getCacheDir(Context context) {
		File cacheDirFile = null;
		if (isSdkAtLeast8()) {
			cacheDirFile = context.getExternalCacheDir();
		} else {
			String cacheroot = "/Android/data/" + context.getPackageName() + "/cache/";
			cacheDirFile = new File(Environment.getExternalStorageDirectory().getPath() + cacheroot);
		}
		return cacheDirFile;
	}

	/**
	 * 创建APP用到的文件目录
	 */
	public static void createAppDirs() {
		File root = new File(StoragePaths.rootDirectory);
		File image = new File(StoragePaths.imageDirectory);
		File voice = new File(StoragePaths.voiceDirectory);
		File download = new File(StoragePaths.downloadDirectory);
		File database = new File(StoragePaths.databaseDirectory);
		File collect = new File(StoragePaths.collectDirectory);
		// mkdirs also creates missing parents, and each check skips directories that already
		// exist, so repeated calls are harmless.
		if (!root.exists()) {
			root.mkdirs();
		}
		if (!image.exists()) {
			image.mkdirs();
		}
		if (!voice.exists()) {
			voice.mkdirs();
		}
		if (!download.exists()) {
			download.mkdirs();
		}
		if (!database.exists()) {
			database.mkdirs();
		}
		if (!collect.exists()) {
			collect.mkdirs();
		}
	}

	public static void deleteFile(String path) {
		File f = new File(path);
		if (f.exists()) {
			f.delete();
		}
	}

	private static boolean fileExists(String filePath) {
		File f = new File(filePath);
		return f.exists();
	}

	/**
	 * Returns null when the file is missing, cannot be read, or does not hold a deserializable
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public static List<? extends Serializable> loadObject(String filePath) {
		List<Serializable> res = null;
		if (fileExists(filePath)) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				fis = new FileInputStream(new File(filePath));
				ois = new ObjectInputStream(fis);
				res = (List<Serializable>) ois.readObject();
			} catch (FileNotFoundException e) {
				// 文件不存在时返回null
			} catch (Exception e) {
				e.printStackTrace();
				// InvalidClassException means the data was written with an incompatible class, so
				// the file is removed and the next saveObject starts from scratch.
				if (e instanceof InvalidClassException) {
					File f = new File(filePath);
					f.delete();
				}
			} finally {
				// The object stream is closed before the file stream it wraps, and errors while
				// closing are ignored.
				try {
					if (ois != null) {
						ois.close();
					}
				} catch (Exception ee) {
				}
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (Exception ee) {
				}
			}
		}
		return res;
	}

	/**
	 * 保存对象
	 * @param obj
	 * @param filePath
	 * @return
	 */
	public static boolean saveObject(List<? extends Serializable> obj, String filePath) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// Opening the stream replaces any earlier contents at filePath.
			fos = new FileOutputStream(new File(filePath));
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// If opening a stream failed, it is still null here, and the resulting exception is
			// absorbed by the empty catch.
			try {
				oos.close();
			} catch (Exception ee) {
			}
			try {
				fos.close();
			} catch (Exception ee) {
			}
		}
	}

	/**
	 * 在内存卡创建一个空文件
	 * @param path
	 * @return
	 */
	public static File createEmptyFile(String path) {
		File file = new File(path);
		// Any existing file is deleted first, so the returned file is empty; a failed
		// createNewFile is only printed and the File is returned anyway.
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 是否是2.2以上的系统
	 * @return
	 */
	public static boolean isSdkAtLeast8() {
		// FROYO is API level 8, the release that added getExternalCacheDir.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
}
