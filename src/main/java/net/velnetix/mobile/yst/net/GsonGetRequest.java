/*
 * Gson-parsing request fixed to the HTTP GET method.
 */
package net.velnetix.mobile.yst.net;

import com.android.volley.Request;

/**
 * GsonRequest之GET请求
 * 
 * 
 */
public class GsonGetRequest<T> extends GsonRequest<T> {

	public GsonGetRequest(String url,
			Class<T> clazz, ResponseListener<T> listener) {
		super(Request.Method.GET, url, clazz, listener);
	}
}
