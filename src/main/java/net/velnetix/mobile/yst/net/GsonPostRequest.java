/*
 * Gson-parsing request sent as POST, with a form-encoded body built from the map set through
 * setParams.
 */
package net.velnetix.mobile.yst.net;

import com.android.volley.Request;

import java.util.Map;

/**
 * GsonRequest之POST请求
 * 
 */
public class GsonPostRequest<T> extends GsonRequest<T> {
	private Map<String, String> params;

	public GsonPostRequest(String url,
			Class<T> clazz, ResponseListener<T> listener) {
		super(Request.Method.POST, url, clazz, listener);
	}

	/**
	 * 设置post请求参数
	 * 
	 * @param params
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	/**
	 * Volley reads this when the body is built, so setParams must be called before the request is
	 * queued; null means no body.
	 */
	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
