package net.velnetix.mobile.yst.net;

import com.android.volley.VolleyError;

/**
 * 请求响应监听接口,使用泛型请求结果
 * 
 */
public interface ResponseListener<T> {
	/**
	 * 请求错误回调
	 * 
	 * @param error
	 */
	public void onError(VolleyError error);

	/**
	 * 请求成功回调
	 * 
	 * @param response
	 */
	public void onResponse(T response);
}
