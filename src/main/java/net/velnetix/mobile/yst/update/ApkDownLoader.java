/*
 * Downloads an APK over HTTP on a new background thread and reports through LoadListener
 * callbacks, which therefore run on that thread. load waits, checks external storage and free
 * space, then streams into a .tmp file beside the target and renames it to .apk. A saved file
 * whose size equals the response length is reused instead of fetched. On success info.path is set
 * before loadComplete is called.
 */
package net.velnetix.mobile.yst.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApkDownLoader {

	public static interface LoadListener {
		public void loadStart(ApkInfo info);
		
		public void loadComplete(ApkInfo info);
		
		public void loading(ApkInfo info, long loaded, long total);
		
		public void loadFailed(ApkInfo info, String msg);
		
	}
	
	/**
	 * Downloads land in the download subfolder of this directory.
	 */
	public static String getSavePath() {
		return UpdateManager.getExternalStoragePath() + "/Xender";
	}
	 
	public static void load(final ApkInfo info, final LoadListener listener) {
		Thread t = new Thread() {
					
					@Override
					public void run() {
						listener.loadStart(info);
						try {
							// Pauses two seconds after loadStart; an interrupt here is only logged
							// and the download continues.
							sleep(2000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							listener.loadFailed(info, "没有SD卡");
							return;
						}
						InputStream in = null;
						OutputStream out = null;
						try {
							HttpResponse resp = new DefaultHttpClient().execute(new HttpGet(info.url));
							if(resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
								listener.loadFailed(info, "下载失败");
								return;
							}
							in = resp.getEntity().getContent();
							long length = resp.getEntity().getContentLength();
							// An unknown Content-Length of -1 always passes this check, since any
							// available size exceeds it.
							if (!FileUtil.isHaveEnoughSpace(length)) {
								listener.loadFailed(info, "内存不足");
								return;
							}
							// Example: name "demo.APK" gives base ".../download/demo", so the
							// files are demo.apk and demo.tmp; name "demo" gives the same two
							// files.
							String baseFile = getSavePath() + "/download/" + info.name;
							if(baseFile.toLowerCase().endsWith(".apk")) {
								baseFile = baseFile.substring(0, baseFile.lastIndexOf("."));
							}
							
							boolean isNeedReDown = true;
							final File file = new File(baseFile + ".apk");
							if(!file.getParentFile().exists()) {
								file.getParentFile().mkdirs();
							}
							// An existing file with exactly the response length counts as already
							// downloaded; an unknown length of -1 never matches, so such files are
							// fetched again.
							if(file.exists()) {
								if(file.length() != length) {
									file.delete();
									file.createNewFile();
								}else {
									isNeedReDown = false;
								}
							}
							if (isNeedReDown) {
								final File temFile = new File(baseFile + ".tmp");
								if(temFile.exists()) {
									temFile.delete();
									temFile.createNewFile();
								}
								out = new FileOutputStream(temFile);
								byte b[] = new byte[1024];
								int temp = 0;
								long lastCallback = 0;
								long tempLength = 0;
								while ((temp = in.read(b)) > 0) {
									out.write(b, 0, temp);
									tempLength += temp;
									long time = System.currentTimeMillis();
									// lastCallback starts at 0, so the first chunk always reports;
									// after that progress goes out about every two seconds at
									// most, and the final total may never be reported before
									// completion.
									if(time - lastCallback > 2000) {
										listener.loading(info, tempLength, length);
										lastCallback = time;
									}
								}
								// Writing to .tmp first means an interrupted transfer never leaves
								// partial data under the .apk name.
								temFile.renameTo(file);
							}
							info.path = baseFile + ".apk";
							// An interrupt during this second pause lands in the catch below and
							// reports failure.
							sleep(2000);
							listener.loadComplete(info);
						} catch (ClientProtocolException e) {
							e.printStackTrace();
							listener.loadFailed(info, "下载失败");
						} catch (IOException e) {
							e.printStackTrace();
							listener.loadFailed(info, "下载失败");
						} catch (InterruptedException e) {
							e.printStackTrace();
							listener.loadFailed(info, "下载失败");
						} finally{
							// Both streams are closed on every exit path, including the early
							// returns; out stays null when the download was skipped.
							if(in != null) {
								try {
									in.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							if(out != null) {
								try {
									out.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
				};
		t.start();
	}
}
