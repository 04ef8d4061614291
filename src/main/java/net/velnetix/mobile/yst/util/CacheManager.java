/*
 * Measures how many bytes a file or directory tree occupies and turns a byte count into a Chinese
 * message reporting how much cache was cleared. getDirSize walks subdirectories recursively and
 * adds getFileSize for each regular file, and formatClearedMessage then picks B, K, M or G for the
 * total. getInstance hands out one lazily created shared instance.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 清除缓存
 */
public class CacheManager {
	private static CacheManager cacheManager;

	/**
	 * 获取实例
	 * @return
	 */
	public static CacheManager getInstance() {
		// Created on the first call; later calls return the same object.
		if (cacheManager == null) {
			cacheManager = new CacheManager();
		}
		return cacheManager;
	}

	/**
	 * 取得一个目录及它的子目录的大小
	 * @param dir
	 * @return
	 */
	public long getDirSize(File dir) {
		long size = 0;
		// A path that does not exist counts as 0 bytes, so an already deleted cache reports
		// nothing to clear.
		if (!dir.exists()) {
			return size;
		}
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.isFile()) {
					size += getFileSize(f);
				} else {
					size += getDirSize(f);
				}
			}
		} else {
			size += getFileSize(dir);
		}
		return size;
	}

	/**
	 * 取得单个文件的大小
	 * @param f
	 * @return
	 */
	public long getFileSize(File f) {
		long size = 0;
		if (f.exists()) {
			size += f.length();
		}
		return size;
	}

	/**
	 * 得到清除后的结果字符串
	 * @param context
	 * @param size
	 * @return
	 */
	public String formatClearedMessage(Context context, long size) {
		String message = "";
		// The "#.00" pattern always prints two decimals, so 512 bytes shows as "512.00B".
		DecimalFormat format = new DecimalFormat("#.00");
		if (size == 0) {
			message = "当前没有清除的缓存文件";
		} else {
			if (size < 1024) {
				double d = size;
				message = "清除了" + format.format(d) + "B缓存";
			} else {
				// Example: 1536 bytes is at least 1024 but below 1024*1024, so it is divided by
				// 1024 to give 1.5 and printed as "1.50K".
				if (size < 1024 * 1024) {
					double d = ((double) size) / 1024;
					message = "清除了" + format.format(d) + "K缓存";
				} else {
					if (size < 1024 * 1024 * 1024) {
						double d = ((double) size) / (1024 * 1024);
						message = "清除了" + format.format(d) + "M缓存";
					} else {
						double d = ((double) size) / (1024 * 1024 * 1024);
						message = "清除了" + format.format(d) + "G缓存";
					}
				}
			}
		}
		return message;
	}
}
