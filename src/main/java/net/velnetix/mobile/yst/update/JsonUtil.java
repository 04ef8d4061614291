/*
 * Parses the update-check JSON reply into an UpdadeBean: a trimmed "code" of "0" fills the status
 * fields and an Info from the "info" object, while any other code sets code "1" only.
 */
package net.velnetix.mobile.yst.update;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	// json 字符串转 UpdadeBean
	public static UpdadeBean parseJson(String json) {
		// A null reply yields null instead of a bean.
		if (json == null)
			return null;
		UpdadeBean bean = new UpdadeBean();

		JSONObject jsonObject;
		String appSize, appErType, appUri, appCode, appId, appName, appCurVers, apkFull, appInTime, appExplain;
		try {
			jsonObject = new JSONObject(json);
			if (jsonObject.getString("code").trim().equals("0")) {
				bean.setCode("0");
				bean.setMsg(jsonObject.getString("code"));
				bean.setResult("0");
				// Info is an inner class, so it is created through this bean instance.
				UpdadeBean.Info info = bean.new Info();
				JSONObject js = jsonObject.getJSONObject("info");
				// APP_SIZE comes from the top-level object, the rest from "info".
				appSize = jsonObject.getString("APP_SIZE");
				appErType = js.getString("APP_LX");
				appUri = js.getString("APP_URL");
				appCode = js.getString("APP_DM");
				appId = js.getString("ID");
				appName = js.getString("APP_BBMC");
				appCurVers = js.getString("APP_BBH");
				apkFull = js.getString("FULL_APP_URL");
				appInTime = js.getString("LRRQ");
				appExplain = js.getString("BZ");
				info.setAPP_SIZE(appSize);
				info.setAPP_LX(appErType);
				info.setAPP_URL(appUri);
				info.setAPP_DM(appCode);
				info.setID(appId);
				info.setAPP_BBMC(appName);
				info.setAPP_BBH(appCurVers);
				info.setFULL_APP_URL(apkFull);
				info.setLRRQ(appInTime);
				info.setBZ(appExplain);
				bean.setInfo(info);
			} else {
				bean.setCode("1");
			}
		} catch (JSONException e) {
		}
		// A JSONException is swallowed and the bean is returned as filled so far, e.g. code "0"
		// with no Info when a key is missing.
		return bean;
	}
}
