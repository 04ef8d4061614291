/*
 * Posts files and text fields as one multipart request and reports the result to a Handler from
 * whatever thread runs it. One constructor sets single-file mode (one path with its field name)
 * and the other sets multi-file mode (parallel lists of paths and field names). run adds the file
 * parts first and then one text part per params entry, then executes the POST with the client from
 * HttpClientProvider. On HTTP 200 it sends what=1 with the response body as obj, and otherwise it
 * sends what=0; a non-empty taskFlag is put in the message Bundle under "taskflag".
 */
package net.velnetix.mobile.yst.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.params.CoreProtocolPNames;

/**
 * 上传图片
 */
public class HttpUploadTask implements Runnable {
	private Handler handler;
	private String url;
	private ArrayList<String> filePaths;
	private String filePath;
	private String fileFieldName;
	/**
	 * Paired by index with filePaths, so it must hold at least as many names as there are paths.
	 */
	private ArrayList<String> fileFieldNames;
	private HashMap<String, String> params;
	private String taskFlag;

	/**
	 * 单个文件上传
	 * @param handler
	 * @param url
	 * @param filePath
	 * @param fileFieldName
	 * @param params
	 */
	public HttpUploadTask(Handler handler, String url, String filePath,
			String fileFieldName, HashMap<String, String> params) {
		this.handler = handler;
		this.url = url;
		this.filePath = filePath;
		this.fileFieldName = fileFieldName;
		this.params = params;

	}

	/**
	 * 多个文件上传
	 * @param handler
	 * @param url
	 * @param filePaths
	 * @param fileFieldNames
	 * @param params
	 */
	public HttpUploadTask(Handler handler, String url, ArrayList<String> filePaths,
			ArrayList<String> fileFieldNames, HashMap<String, String> params) {
		this.handler = handler;
		this.url = url;
		this.filePaths = filePaths;
		this.fileFieldNames = fileFieldNames;
		this.params = params;

	}

	@Override
	public void run() {
		HttpClient httpclient = HttpClientProvider.getHttpClient();
		InputStream responseStream = null;
		// Without Expect: 100-continue the body is sent straight away instead of waiting for the
		// server's interim reply.
		httpclient.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE,
				false);//禁用expect-continue头
		HttpPost httpPost = new HttpPost(url);

		httpPost.setHeader("mysessionid", "");
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		httpclient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
				Charset.defaultCharset());
		try {
			MultipartEntity mutiEntity = new MultipartEntity();
			// A non-empty single path takes precedence, and the path lists are then ignored.
			if (!TextUtils.isEmpty(filePath)) {
				File file = new File(filePath);
				FileBody fileBody = new FileBody(file);
				mutiEntity.addPart(fileFieldName, fileBody);
			} else if (filePaths != null && filePaths.size() > 0) {
				for (int i = 0; i < filePaths.size(); i++) {
					File file = new File(filePaths.get(i));
					FileBody fileBody = new FileBody(file);
					mutiEntity.addPart(fileFieldNames.get(i), fileBody);
				}
			}
			// params must not be null; a null map throws here and ends in the what=0 message sent
			// from the catch block.
			Iterator<String> iterator = params.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				StringBody sb = new StringBody(params.get(key),
						Charset.defaultCharset());
				mutiEntity.addPart(key, sb);
			}
			httpPost.setEntity(mutiEntity);
			HttpResponse httpResponse = httpclient.execute(httpPost);
			Message msg = this.handler.obtainMessage();
			// Only status 200 counts as success; any other code, including other 2xx codes, is
			// reported as what=0.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				responseStream = entity.getContent();
				StringBuilder response = new StringBuilder();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Bytes are collected first and decoded as UTF-8 once, so multi-byte characters
				// are never split between reads.
				for (int current = 0; (current = responseStream.read()) != -1;)
					bytes.write(current);
				response.append(bytes.toString("UTF-8"));
				String result = response.toString();
				msg.what = 1;
				msg.obj=result;
				if (!TextUtils.isEmpty(taskFlag)) {
					Bundle data = new Bundle();
					data.putString("taskflag", taskFlag);
					msg.setData(data);
				}
			}
			else {
				msg.what = 0;
				if (!TextUtils.isEmpty(taskFlag)) {
					Bundle data = new Bundle();
					data.putString("taskflag", taskFlag);
					msg.setData(data);
				}
			}
			this.handler.sendMessage(msg);
		} catch (Exception e) {
			// Unlike the non-200 branch, this failure message carries no taskflag Bundle.
			Message msg = this.handler.obtainMessage();
			msg.what = 0;
			this.handler.sendMessage(msg);
			e.printStackTrace();
		}

	}
}
