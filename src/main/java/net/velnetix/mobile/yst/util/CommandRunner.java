package net.velnetix.mobile.yst.util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 执行外部命令并返回其输出
 */
public class CommandRunner {
	/**
	 * Runs only when workdirPath is non-empty, and returns "" otherwise; any exception returns
	 * null. Synchronized, so calls on one instance run one at a time.
	 */
	public synchronized String runCommand(String[] command, String workdirPath){
		String result = null;
		String sb = "";
		InputStream in = null;
		try {
			ProcessBuilder builder = new ProcessBuilder(command);
			if (!TextUtils.isEmpty(workdirPath)) {
				File workdir = new File(workdirPath);
				builder.directory(workdir);
				builder.redirectErrorStream();
				Process process = builder.start();
				in = process.getInputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1){
					// Each chunk is decoded with the platform default charset.
					sb += new String(buffer,0,len);
				}
				result = sb;
			} else {
				// 未指定工作目录时不执行命令
				result = "";
			}
		} catch (Exception e) {
		} finally{
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result; 
	}
}
