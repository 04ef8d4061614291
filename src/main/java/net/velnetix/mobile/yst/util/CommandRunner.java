/*
 * Runs an external command in a given working directory and returns its stdout and stderr merged
 * into one string. Calls on one instance are serialized. Without a working directory nothing runs
 * and "" is returned, and any exception yields null.
 */
package net.velnetix.mobile.yst.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 执行外部命令并返回其输出
 */
public class CommandRunner {
	public synchronized String runCommand(String[] command, String workdirPath){
		String result = null;
		ByteArrayOutputStream sb = new ByteArrayOutputStream();
		InputStream in = null;
		Process process = null;
		try {
			ProcessBuilder builder = new ProcessBuilder(command);
			if (!TextUtils.isEmpty(workdirPath)) {
				File workdir = new File(workdirPath);
				builder.directory(workdir);
				// Merging stderr into stdout lets the single read loop drain both pipes, so the
				// process is not left blocked writing to an unread stderr.
				builder.redirectErrorStream(true);
				process = builder.start();
				in = process.getInputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1){
					// The output is decoded with the platform default charset.
					sb.write(buffer, 0, len);
				}
				// Waited on only after output ends; the exit code is ignored, so a failing command
				// still returns what it printed.
				process.waitFor();
				result = sb.toString();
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
			// Runs on success and on failure, so the process's pipes are closed and the process is
			// destroyed even if reading threw.
			if (process != null) {
				try {
					process.getOutputStream().close();
					process.getErrorStream().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				process.destroy();
			}
		}
		return result; 
	}
}
