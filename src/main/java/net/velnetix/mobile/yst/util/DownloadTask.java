/*
 * Downloads one URL into one file on whatever thread runs it and reports through the Handler, with
 * the URL in obj. Message what 0 is progress, 1 finished, 2 error, and 3 stopped by stop(). A 200
 * reply rewrites the file from the start; a 206 reply is written at offset downloadedBytes through
 * a RandomAccessFile. run and publishProgress share contentLength and downloadedBytes. The
 * constructor sets state to 2, so run starts from byte zero.
 */
package net.velnetix.mobile.yst.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * 文件下载的线程
 */
public class DownloadTask implements Runnable {

	/**
	 * Cleared by stop(); the loops check it before each read, so the
	 * download stops after the current chunk and reports what=3.
	 */
	private volatile boolean running = true;
	private String url;
	private int state = 0;// 启动模式，1为继续上次下载，其他值为从头下载
	private long downloadedBytes; // 已下载的字节
	/**
	 * Taken from Content-Length on each response. It is -1 when the server sends none, which makes
	 * progress read 0 and never matches a file length.
	 */
	long contentLength;// 资源大小
	private File targetFile; // 文件保存位置
	private Handler handler; // 通信器
	private boolean notifyProgress; // 是否发送进度消息

	public DownloadTask(String url, File file, Handler handler,
			boolean notifyProgress) {
		this.url = url;
		this.targetFile = file;
		this.handler = handler;
		this.notifyProgress = notifyProgress;
		this.state = 2;
	}

	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		java.net.HttpURLConnection conn = null;
		try {
			java.net.URL url = new java.net.URL(this.url);
			conn = (java.net.HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			
			conn.setRequestProperty("Referer", this.url);
			if (this.state == 1) {
				// A resume whose count already equals a non-empty file's length counts as
				// complete; the method returns before the request is sent and sends no message.
				if (downloadedBytes != 0
						&& (targetFile.length() != 0 && downloadedBytes == targetFile
								.length())) {
					conn.disconnect();
					return;
				}
				// 从上次下载的位置接着下载
				conn.setRequestProperty("Range", "bytes=" + downloadedBytes
						+ "-");
			} else {// 从头开始下载
				downloadedBytes = 0;
			}
			byte[] buffer = new byte[1024 * 10];
			InputStream inStream;
			int len;

			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) { // 返回200
				contentLength = conn.getContentLength();
				// A file whose length equals Content-Length counts as already downloaded, so
				// nothing is written and no message is sent.
				if (contentLength == targetFile.length()) {
					conn.disconnect();
					return;
				}
				inStream = conn.getInputStream();
				try {
					// FileOutputStream truncates the file, so a 200 reply always replaces earlier
					// content.
					FileOutputStream outStream = new FileOutputStream(targetFile);
					try {
						while (running && ((len = inStream.read(buffer)) != -1)) {
							downloadedBytes += len;
							outStream.write(buffer, 0, len);
							if (notifyProgress) {
								publishProgress();
							}
						}
					} finally {
						outStream.close();
					}
				} finally {
					inStream.close();
				}
				Message result = handler.obtainMessage();
				result.obj = this.url;
				if (!running) {
					result.what = 3;// 停止状态
				} else
					result.what = 1;// 成功返回
				handler.sendMessage(result);
			} else if (code == HttpURLConnection.HTTP_PARTIAL) { // 返回206
				contentLength = conn.getContentLength();
				inStream = conn.getInputStream();
				try {
					RandomAccessFile raFile = new RandomAccessFile(targetFile,
							"rwd");
					try {
						// An empty file is first sized to this response's Content-Length;
						// otherwise contentLength takes the file's current length as the base for
						// progress.
						if (targetFile.length() == 0) {
							raFile.setLength(contentLength); // 分配空间
						} else {
							contentLength = raFile.length();
						}
						raFile.seek(downloadedBytes);
						while (running && ((len = inStream.read(buffer)) != -1)) {
							downloadedBytes += len;
							raFile.write(buffer, 0, len);
							if (notifyProgress) {
								publishProgress();
							}
						}
					} finally {
						raFile.close();
					}
				} finally {
					inStream.close();
				}
				Message result = handler.obtainMessage();
				result.obj = this.url;
				if (!running) {
					result.what = 3;// 停止状态
				} else
					result.what = 1;// 成功返回
				handler.sendMessage(result);
			} else {
				// Any status other than 200 or 206 sends what 2 without reading a body.
				Message result = handler.obtainMessage();
				result.obj = this.url;
				result.what = 2;// 错误返回
				handler.sendMessage(result);
			}
			conn.disconnect();
		} catch (Exception e) {
			// Connection, read and write failures end here. what 2 is sent even if stop() was
			// called, and bytes already written stay in the file.
			if (conn != null)
				conn.disconnect();
			e.printStackTrace();
			Message result = handler.obtainMessage();
			result.obj = this.url;
			result.what = 2;// 错误返回
			handler.sendMessage(result);
		}
	}

	private void publishProgress() {
		Message msg = handler.obtainMessage();
		msg.obj = this.url;
		msg.what = 0;
		Bundle bundle = new Bundle();
		// The float cast avoids integer division: 2,500 of 10,000 bytes gives 25, where long
		// division would give 0 until the end. One message goes out per chunk of up to 10 KB.
		int progress = contentLength > 0 ? (int) ((((float) downloadedBytes) / (contentLength)) * 100) : 0;
		bundle.putInt("progress", progress);
		bundle.putLong("done", downloadedBytes);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
