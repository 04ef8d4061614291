package net.velnetix.mobile.yst.net;

import com.a.a.a.g;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.t;
import com.a.a.z;
import com.google.a.ab;
import com.google.a.j;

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
public class GsonRequest<T> extends p<T> {

	protected j gson;
	protected Class<T> clazz;
	protected ResponseListener<T> listener;
	protected boolean useGson = true;

	public GsonRequest(int method, String url,
			Class<T> clazz, ResponseListener<T> listener) {
		super(method, url, null);
		if (gson == null) {
			gson = new j();
		}
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected t<T> a(m response) {
		try {
			String json = new String(response.b, g.a(response.c));
			String sc_cookies=response.c.toString();
			// Matches the first "Set-Cookie" text up to and including the next semicolon in the
			// string form of response.c, so only the part before the first ';' is kept.
			Pattern setCookies=Pattern.compile("Set-Cookie.*?;");
			Matcher m=setCookies.matcher(sc_cookies);
			String cookiess="";
			if(m.find()){
				cookiess=m.group();
			}
			// cookiess is never null here; the length check keeps the call away from a match
			// holding nothing past its 11-character "Set-Cookie=" prefix. substring(11, len-1)
			// drops that prefix and the trailing ';', e.g. "Set-Cookie=SID=abc;" gives "SID=abc".
			if(cookiess!=null && cookiess.length()>11){
				App.getInstance().saveCookie(cookiess.substring(11, cookiess.length()-1));
			}
			if (useGson) {
				return t.a(gson.a(json, clazz),
						g.a(response));
			} else {
				// With useGson off the raw body text is delivered, so T must be String or callers
				// get a ClassCastException.
				return (t) t.a(json, g.a(response));
			}
		} catch (UnsupportedEncodingException e) {
			return t.a(new o(e));
		} catch (ab e) {
			return t.a(new o(e));
		}
	}

	@Override
	public void b(z error) {
		super.b(error);
		listener.onError(error);
	}

	@Override
	protected void b(T response) {
		listener.onResponse(response);
	}
	private Map<String, String> headers = new HashMap<String, String>(1);
	public void setCookie(String cookie){headers.put("Cookie", cookie);}
	@Override
	public Map<String, String> g(){return headers;}

}
