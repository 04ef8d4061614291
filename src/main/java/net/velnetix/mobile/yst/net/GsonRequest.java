/*
 * Volley request that turns the response body into an object of clazz with Gson and passes the
 * result or the error to one ResponseListener. Parsing runs on a Volley worker thread and delivery
 * on the main thread, which lets listeners update views. Each response also stores its first
 * Set-Cookie value in App.
 */
package net.velnetix.mobile.yst.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnetix.mobile.yst.App;

/**
 * 自定义GsonRequet 通过Gson解析
 * 
 */
public class GsonRequest<T> extends Request<T> {

	protected Gson gson;
	protected Class<T> clazz;
	protected ResponseListener<T> listener;
	protected boolean useGson = true;

	public GsonRequest(int method, String url,
			Class<T> clazz, ResponseListener<T> listener) {
		super(method, url, null);
		// The field has no initializer, so every request builds its own Gson.
		if (gson == null) {
			gson = new Gson();
		}
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decoded with the charset named in the response headers.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			String sc_cookies=response.headers.toString();
			// The header map's toString gives text like "Set-Cookie=a=b; path=/", and the lazy
			// pattern stops at the first ";".
			Pattern setCookies=Pattern.compile("Set-Cookie.*?;");
			Matcher m=setCookies.matcher(sc_cookies);
			String cookiess="";
			if(m.find()){
				cookiess=m.group();
			}
			// Cutting 11 characters drops "Set-Cookie=" and the last one drops the ";", so
			// "Set-Cookie=a=b;" stores "a=b".
			if(cookiess!=null && cookiess.length()>11){
				App.getInstance().saveCookie(cookiess.substring(11, cookiess.length()-1));
			}
			// With useGson false the raw JSON string is delivered instead of a parsed object.
			if (useGson) {
				return Response.success(gson.fromJson(json, clazz),
						HttpHeaderParser.parseCacheHeaders(response));
			} else {
				return (Response) Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (UnsupportedEncodingException e) {
			// Parse failures become ParseError and reach the listener through deliverError.
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		super.deliverError(error);
		// Calls onError after Volley's own handling.
		listener.onError(error);
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
	/**
	 * Extra request headers; setCookie must be called before the request is queued.
	 */
	private Map<String, String> headers = new HashMap<String, String>(1);
	public void setCookie(String cookie){headers.put("Cookie", cookie);}
	@Override
	public Map<String, String> getHeaders(){return headers;}

}
