package net.velnetix.mobile.yst;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velnetix.mobile.yst.activity.PushMessageDetailsActivity;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的接收器
 */
@SuppressLint("NewApi")
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 绑定请求的结果通过 onBind 返回。
	 *
	 * @param context
	 *            BroadcastReceiver 的执行 Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用 id
	 * @param userId
	 *            应用 user id
	 * @param channelId
	 *            应用 channel id
	 * @param requestId
	 *            向服务端发起的请求 id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;

		// 绑定成功，设置已绑定flag
		if (errorCode == 0) {
			// Only errorCode 0 sets the bind flag. A failed bind leaves the saved flag unchanged.
			AppUtil.saveBindFlag(context, true);
		}

		// This overwrites instead of appending, so earlier log text is dropped. Later appendLog
		// calls add their lines after this one.
		AppUtil.defaultValue = responseString;

		// 绑定成功且尚未保存 channel id 时保存，并启动设备注册服务
		if (errorCode == 0 && (App.getInstance().getChannelId() == null
				|| App.getInstance().getChannelId().equals("")
				|| App.getInstance().getChannelId().equals("0"))) {
			// A channel id of null, "" or "0" all count as not saved. The id must be saved before
			// the service starts, because PushMessageService reads it from App to build its
			// request. Once a real id is stored, later binds skip registration.
			App.getInstance().saveChannelId(channelId);
			Intent intent = new Intent();
			intent.setClass(context.getApplicationContext(),
					PushMessageService.class);
			context.getApplicationContext().startService(intent);
		}
	}

	/**
	 *
	 * delTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		// Tag callbacks only add a timestamped line to AppUtil.defaultValue. Nothing else is
		// changed.
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		appendLog(context, responseString);
	}

	/**
	 *
	 * listTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;

		appendLog(context, responseString);
	}

	/**
	 * 接收透传消息的函数。
	 *
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;

		// 账号已在其他设备登录：清除本地登录信息并提示
		if (message != null && message.equals("SBXX")) {
			// The broadcast with state 1 goes out before local login data is cleared. It is a
			// local broadcast, so only receivers in this process see it.
			Intent intent = new Intent("net.velnetix.mobile.yst");
			intent.putExtra("state", 1);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			App.getInstance().saveUserBean(null);
			App.getInstance().saveLoginList(null);
			App.getInstance().saveTreeList(null);
			App.getInstance().saveUserInfo("", "");
			// If saving the nsid fails, the error is printed and the dialog is still shown.
			try {
				App.getInstance().saveUserNsid("");
			} catch (Exception e) {
				e.printStackTrace();
			}
			DialogUtil.showMessageDialog(context, "设备下线提醒", "您的账号已在其他设备登录",
					new SingleLoginCallback(this));

		} else {
			// Any other payload, including a null message, starts a refresh of the unread counts.
			Intent intent = new Intent();
			intent.setClass(context, PushMessageNumService.class);
			context.startService(intent);
		}
	}

	/**
	 * 接收通知点击的函数。
	 *
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;

		// 获取自定义内容

		String id = "";

		// If the custom content is null, empty, not valid JSON, or has no TZXX_DM or a null one,
		// id stays "". The details screen still opens in that case.
		if (customContentString != null && !customContentString.equals("")) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("TZXX_DM")) {
					id = customJson.getString("TZXX_DM");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		Intent intent = new Intent();
		intent.setClass(context, PushMessageDetailsActivity.class);
		intent.putExtra("isPushMessage", false);
		intent.putExtra("TZXX_DM", id);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		// NEW_TASK is required because a receiver context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 *
	 * setTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;

		appendLog(context, responseString);
	}

	/**
	 *
	 * PushManager.stopWork() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		// The bind flag is cleared whatever errorCode is, even when the unbind failed.
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;

		// 设置未绑定flag
		AppUtil.saveBindFlag(context, false);

		appendLog(context, responseString);

	}

	/**
	 * 在已有内容后追加一行带时间的记录
	 */
	private void appendLog(Context context, String text) {
		// Adding "" turns a null defaultValue into the text "null". That text is not empty, so a
		// newline follows it.
		String outputText = "" + AppUtil.defaultValue;
		if (!outputText.equals("")) {
			outputText += ("\n");
		}
		// This is a time-only pattern with hyphens. For example, defaultValue "a" and text "x" at
		// 14:05:09 become "a\n14-05-09: x".
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH-mm-ss");
		String date = sDateFormat.format(new Date());
		outputText += (date + ": ");
		outputText += text;
		AppUtil.defaultValue = outputText;
	}

}
