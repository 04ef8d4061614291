package net.velnetix.mobile.yst.net;

/**
 * GsonRequest之GET请求
 * 
 * 
 */
public class GsonGetRequest<T> extends GsonRequest<T> {

	public GsonGetRequest(String url,
			Class<T> clazz, ResponseListener<T> listener) {
		// Method code 0 is used for GET, as the class name says; GsonPostRequest passes 1.
		super(0, url, clazz, listener);
	}
}
